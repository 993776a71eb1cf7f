package app.viewmodel;

import app.news.NewsScreenInfo;
import app.ui.ViewState;

import androidx.arch.core.util.Function;

import kotlin.Triple;

/** Builds the [NewsScreenInfo] from the combined messages, bookings and user states. */
public final class NewsInfoMapper<I, O> implements Function<Triple, NewsScreenInfo> {
    /**
     * Unlike BookingInfoMapper, this never returns null. Loading or failed states are passed
     * through as they are for the screen to handle.
     */
    @Override
    public final NewsScreenInfo apply(Triple triple) {
        // The triple carries messages, bookings and user in the order MainViewModel builds it.
        ViewState messages = (ViewState) triple.getFirst();
        ViewState bookings = (ViewState) triple.getSecond();
        ViewState user = (ViewState) triple.getThird();
        // Any of the three states may be null when its source has not yet emitted.
        return new NewsScreenInfo(messages, bookings, user);
    }
}
