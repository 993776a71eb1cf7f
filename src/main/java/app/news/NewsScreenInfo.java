/*
 * Immutable value holding the three loading states the news screen shows: messages, bookings and
 * the user. Equality, hashing and the string form all use the three fields in the same order, and
 * any field may be null.
 */
package app.news;

import app.model.Message;
import app.model.UserBookings;
import app.model.user.User;
import app.ui.ViewState;

import java.util.List;
import java.util.Objects;

public final class NewsScreenInfo {
    public final ViewState<List<Message>> messagesViewState;
    public final ViewState<UserBookings> bookingsViewState;
    public final ViewState<User> userViewState;

    public NewsScreenInfo(ViewState<List<Message>> messagesViewState, ViewState<UserBookings> bookingsViewState,
            ViewState<User> userViewState) {
        this.messagesViewState = messagesViewState;
        this.bookingsViewState = bookingsViewState;
        this.userViewState = userViewState;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance returns true at once; otherwise the other object must be a
        // NewsScreenInfo whose three states each match by Objects.equals, which treats two nulls
        // as equal.
        if (this != o) {
            if (o instanceof NewsScreenInfo) {
                NewsScreenInfo other = (NewsScreenInfo) o;
                if (Objects.equals(messagesViewState, other.messagesViewState)
                        && Objects.equals(bookingsViewState, other.bookingsViewState)
                        && Objects.equals(userViewState, other.userViewState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((m*31)+b)*31+u, with a null field counting as 0; for example,
        // hashes 1, 2 and 3 give (31+2)*31+3 = 1026, and larger values wrap silently in int
        // arithmetic.
        int result = (messagesViewState != null ? messagesViewState.hashCode() : 0) * 31;
        result = (result + (bookingsViewState != null ? bookingsViewState.hashCode() : 0)) * 31;
        return result + (userViewState != null ? userViewState.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("NewsScreenInfo(messagesViewState=").append(messagesViewState)
                .append(", bookingsViewState=").append(bookingsViewState)
                .append(", userViewState=").append(userViewState).append(")").toString();
    }
}
