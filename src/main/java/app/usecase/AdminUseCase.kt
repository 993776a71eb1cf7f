package app.usecase

import android.content.Context
import app.booking.data.ShopRepository
import app.model.user.User
import com.google.firebase.firestore.FirebaseFirestoreException
import com.mirivia.auptitpanier.R
import java.util.Date

class AdminUseCase (
    val context: Context,
    val provider: ShopRepository,
){
    suspend fun newBookWithQRCode(qrCode: String, date: Date, shopId: String): ShopRepository.Result<User> {
        // The QR code holds the user's id (the profile screen's code).
        val result = provider.recordVisit(qrCode, date, shopId)
        if(result is ShopRepository.Result.Failure) {
            val exception = result.exception
            // Only a FirebaseFirestoreException with code UNAVAILABLE is swapped for a readable
            // message plus a hint to check Wi-Fi or mobile data. Any other failure is returned
            // unchanged.
            if (exception is FirebaseFirestoreException && exception.code == FirebaseFirestoreException.Code.UNAVAILABLE) {
                return ShopRepository.Result.Failure(
                    Exception(
                        context.getString(R.string.firebase_firestore_exception_code_unavailable) + "\n" + context.getString(R.string.check_wifi_or_data_mobile)
                    )
                )
            } else {
                return result;
            }
        } else {
            return result
        }
    }
}
