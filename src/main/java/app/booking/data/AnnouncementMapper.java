/*
 * Turns one Firestore document into a Message. It reads title, message, createdAt, authorName and
 * isActive as required fields, and image, shops, shopIds and shopNames as optional ones. The
 * shared INSTANCE acts as a one-argument function over DocumentSnapshot, and each call builds a
 * new Message and logs it.
 */
package app.booking.data;

import app.mapper.ImageMapper;
import app.model.Image;
import app.model.Message;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class AnnouncementMapper extends Lambda<Message> implements Function1<DocumentSnapshot, Message> {
    public static final AnnouncementMapper INSTANCE = new AnnouncementMapper();

    public AnnouncementMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Message invoke(DocumentSnapshot documentSnapshot) {
        Image image;
        Intrinsics.checkNotNullParameter(documentSnapshot, "documentSnapshot");
        String id = documentSnapshot.getId();
        Intrinsics.checkNotNullExpressionValue(id, "documentSnapshot.id");
        String title = documentSnapshot.getString("title");
        // If the title field is absent, checkNotNull throws, so the whole mapping fails instead of
        // producing a Message; message, createdAt, authorName and isActive work the same way.
        Intrinsics.checkNotNull(title);
        Intrinsics.checkNotNullExpressionValue(title, "documentSnapshot.getStri\u2026sageFields.FIELD_TITLE)!!");
        String text = documentSnapshot.getString("message");
        Intrinsics.checkNotNull(text);
        Intrinsics.checkNotNullExpressionValue(text, "documentSnapshot.getStri\u2026geFields.FIELD_MESSAGE)!!");
        // The image is kept only when the stored value is a HashMap. If it is absent or has any
        // other type, image stays null and nothing is thrown.
        Object imageValue = documentSnapshot.get("image");
        if (!(imageValue instanceof HashMap)) {
            imageValue = null;
        }
        HashMap imageMap = (HashMap) imageValue;
        if (imageMap != null) {
            image = ImageMapper.parseImage(imageMap);
        } else {
            image = null;
        }
        // Like shopIds and shopNames below, this falls back to null when the field is absent or
        // not a List. The element types are never checked before the cast to List<String>.
        Object shopsValue = documentSnapshot.get("shops");
        if (!(shopsValue instanceof List)) {
            shopsValue = null;
        }
        List<String> shops = (List) shopsValue;
        // The Firestore Timestamp is converted to a java.util.Date before it is passed to Message.
        Timestamp timestamp = documentSnapshot.getTimestamp("createdAt");
        Intrinsics.checkNotNull(timestamp);
        Date date = timestamp.toDate();
        Intrinsics.checkNotNullExpressionValue(date, "documentSnapshot.getTime\u2026LD_CREATED_AT)!!.toDate()");
        String authorName = documentSnapshot.getString("authorName");
        Intrinsics.checkNotNull(authorName);
        Intrinsics.checkNotNullExpressionValue(authorName, "documentSnapshot.getStri\u2026elds.FIELD_AUTHOR_NAME)!!");
        Boolean isActive = documentSnapshot.getBoolean("isActive");
        Intrinsics.checkNotNull(isActive);
        Intrinsics.checkNotNullExpressionValue(isActive, "documentSnapshot.getBool\u2026Fields.FIELD_IS_ACTIVE)!!");
        // This unboxes the flag only after the null check, so a missing isActive throws rather
        // than defaulting to false.
        boolean active = isActive.booleanValue();
        Object shopIdsValue = documentSnapshot.get("shopIds");
        if (!(shopIdsValue instanceof List)) {
            shopIdsValue = null;
        }
        List<String> shopIds = (List) shopIdsValue;
        Object shopNamesValue = documentSnapshot.get("shopNames");
        if (!(shopNamesValue instanceof List)) {
            shopNamesValue = null;
        }
        List<String> shopNames = (List) shopNamesValue;
        // The arguments must follow the Message constructor order; shopNames comes before shopIds
        // here, the reverse of the order in which they are read above.
        Message message = new Message(id, title, text, image, shops, date, authorName, active, shopNames, shopIds);
        // Every mapped message is logged at info level under the Timber tag "message".
        Timber.tag("message").i(message.toString());
        return message;
    }
}
