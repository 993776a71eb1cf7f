/*
 * Five ordered form parts; the next-button listeners pass PART2 or PART4 to the part listeners.
 */
package app.social.form;

public enum SocialPart {
    PART1,
    PART2,
    PART3,
    PART4,
    PART5;

    private SocialPart() {
    }
}
