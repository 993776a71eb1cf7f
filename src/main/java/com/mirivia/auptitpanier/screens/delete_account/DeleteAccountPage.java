/*
 * A NavHelper built around the delete-account fragment, adding no behaviour of its own.
 */
package com.mirivia.auptitpanier.screens.delete_account;

import app.ui.nav.NavHelper;

public final class DeleteAccountPage extends NavHelper {
    public DeleteAccountPage(DeleteAccountFragment fragment) {
        super(fragment);
    }
}
