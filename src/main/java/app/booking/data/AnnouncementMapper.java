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
        DocumentSnapshot documentSnapshot2 = documentSnapshot;
        Intrinsics.checkNotNullParameter(documentSnapshot2, "documentSnapshot");
        Intrinsics.checkNotNullParameter(documentSnapshot2, "documentSnapshot");
        String id = documentSnapshot2.getId();
        Intrinsics.checkNotNullExpressionValue(id, "documentSnapshot.id");
        String str2 = (String) documentSnapshot.getString("title");
        Intrinsics.checkNotNull(str2);
        Intrinsics.checkNotNullExpressionValue(str2, "documentSnapshot.getStri\u2026sageFields.FIELD_TITLE)!!");
        String str3 = (String) documentSnapshot.getString("message");
        Intrinsics.checkNotNull(str3);
        Intrinsics.checkNotNullExpressionValue(str3, "documentSnapshot.getStri\u2026geFields.FIELD_MESSAGE)!!");
        // Only a map-shaped image is parsed; any other value, or none, leaves image null rather
        // than failing.
        Object raw = documentSnapshot.get("image");
        if (!(raw instanceof HashMap)) {
            raw = null;
        }
        HashMap hashMap = (HashMap) raw;
        if (hashMap != null) {
            image = ImageMapper.parseImage(hashMap);
        } else {
            image = null;
        }
        // A non-list value for shops is treated as absent instead of failing the cast.
        Object raw2 = documentSnapshot.get("shops");
        if (!(raw2 instanceof List)) {
            raw2 = null;
        }
        List<String> list4 = (List) raw2;
        Timestamp timestamp = documentSnapshot.getTimestamp("createdAt");
        Intrinsics.checkNotNull(timestamp);
        Date date = timestamp.toDate();
        Intrinsics.checkNotNullExpressionValue(date, "documentSnapshot.getTime\u2026LD_CREATED_AT)!!.toDate()");
        String str4 = (String) documentSnapshot.getString("authorName");
        Intrinsics.checkNotNull(str4);
        Intrinsics.checkNotNullExpressionValue(str4, "documentSnapshot.getStri\u2026elds.FIELD_AUTHOR_NAME)!!");
        Boolean bool = (Boolean) documentSnapshot.getBoolean("isActive");
        Intrinsics.checkNotNull(bool);
        Intrinsics.checkNotNullExpressionValue(bool, "documentSnapshot.getBool\u2026Fields.FIELD_IS_ACTIVE)!!");
        boolean booleanValue = bool.booleanValue();
        Object raw3 = documentSnapshot.get("shopIds");
        if (!(raw3 instanceof List)) {
            raw3 = null;
        }
        List<String> list5 = (List) raw3;
        Object raw4 = documentSnapshot.get("shopNames");
        if (!(raw4 instanceof List)) {
            raw4 = null;
        }
        List<String> list6 = (List) raw4;
        // Constructor order places shop names before shop IDs, the reverse of the read order
        // above.
        Message message = new Message(id, str2, str3, image, list4, date, str4, booleanValue, list6, list5);
        Timber.tag("message").i(message.toString());
        return message;
    }
}
