package app.core;

/**
 * Companion object of a screen view (the Kotlin companion of SocialFormView, as its page builders
 * read it). It holds nothing the app reads.
 */
public class ViewCompanion {
}
