package app.viewmodel.state

import app.model.user.Account
import app.model.user.ConnectedUser

/**
 * Returns its argument unchanged, since an Account is used directly as a ConnectedUser.
 */
object ConnectionMapper {
    operator fun invoke(responseDto: Account): ConnectedUser = responseDto
}
