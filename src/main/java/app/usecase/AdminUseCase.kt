package app.usecase

import android.content.Context
import app.booking.data.ShopRepository
import app.model.user.User
import c.h.c.x.l
import com.mirivia.auptitpanier.R
import java.util.Date

class AdminUseCase (
    val context: Context,
    val provider: ShopRepository,
){
    suspend fun newBookWithQRCode(userId: String, bookingDate: Date, code: String): ShopRepository.Result<User> {
        val result = provider.redeemReward(userId, bookingDate, code)
        if(result is ShopRepository.Result.Failure) {
            val exception = result.exception
            // Only an l with code UNAVAILABLE is swapped for a readable message plus a hint to
            // check Wi-Fi or mobile data. Any other failure is returned unchanged.
            if (exception is l && exception.g == l.a.UNAVAILABLE) {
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
