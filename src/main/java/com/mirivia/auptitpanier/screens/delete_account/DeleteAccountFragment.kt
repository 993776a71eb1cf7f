/*
 * Runs the account-deletion screen. It pairs a DeleteAccountView with a DeleteAccountPage
 * presenter and listens to the view only while started. Before it asks the shared view model to
 * delete the account, a dialog makes the user type the localized delete word. It then reacts to
 * the deletion state: on failure it shows a toast, and on success it reloads the user and goes
 * back to the tabs on the news tab.
 */
package com.mirivia.auptitpanier.screens.delete_account

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.base.fragment.BaseFragment
import com.mirivia.auptitpanier.screens.delete_account.DeleteAccountView.DeleteAccountListener
import app.tabs.TabsView
import app.ui.ViewState
import app.usecase.GDPRUseCase
import app.viewmodel.state.deleteAccount
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.mirivia.auptitpanier.R
import java.util.Locale

class DeleteAccountFragment : BaseFragment<DeleteAccountView, DeleteAccountPage>(), DeleteAccountListener {

    override fun createPresenter() = DeleteAccountPage(this)

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?): DeleteAccountView {
        val inflaterHolder = compositionRoot.inflaterHolder
        return DeleteAccountView(inflaterHolder.layoutInflater, parent)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and removing in onStop means view callbacks reach the fragment only
        // while it is started. The `!!` assumes the binding exists by onStart.
        viewBinding!!.listeners.add(this)
    }

    override fun onStop() {
        viewBinding!!.listeners.remove(this)
        super.onStop()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Handled Error and Fetched states are reset to null, so a new view observing the same
        // holder does not show the toast or navigate a second time. Loading and null take no
        // action here.
        mainViewModel.gdprHolder.accountDeletion.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Error -> {
                    val errorMsg = it.error.localizedMessage ?: requireContext().getString(R.string.an_error_has_occured)
                    val toast = Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_LONG)
                    toast.show()
                    mainViewModel.gdprHolder.accountDeletion.value = null
                }
                is ViewState.Fetched<*> -> {
                    mainViewModel.gdprHolder.accountDeletion.value = null

                    val userUseCase = compositionRoot.userUseCase
                    // Reloads the signed-in user through the user use case so the profile holder
                    // is refreshed after deletion.
                    mainViewModel.profileHolder.fetchUserAuthenticatedFirstTime(userUseCase, true)

                    // Return to the news tab once the account is deleted
                    mainViewModel.requestedTab.value = TabsView.Tab.NEWS
                    // With inclusive set to false, entries above TabsFragment are popped but
                    // TabsFragment stays, and it can then pick up the requested NEWS tab.
                    presenter?.navController?.popBackStack(R.id.TabsFragment, false)
                }
            }
        }
    }

    /**
     * Falls back to Unit when there is no presenter.
     */
    override fun onCancel() = presenter?.handleBack() ?: Unit

    override fun onDeleteConfirmed() {
        // Both sides are lowercased with the default locale, so the match ignores case: if this
        // string were "Delete", typing "DELETE" would pass.
        val deleteText = requireContext().getString(R.string.action_delete).lowercase(Locale.getDefault())

        MaterialDialog(requireContext()).show {
            title(res = R.string.delete_my_account)
            // Because the dialog does not wait for the positive button, this callback runs on
            // every edit, and the button is enabled only while the text matches.
            input(hintRes = R.string.pleas_write_delete, waitForPositiveButton = false) { dialog, text ->
                if (text.toString().lowercase(Locale.getDefault()) == deleteText) {
                    dialog.getInputField().error = null
                    dialog.setActionButtonEnabled(WhichButton.POSITIVE, true)
                } else {
                    // The error appears only once the input is at least as long as the target
                    // word. With a six-letter word, "del" shows nothing, but "deleet" shows the
                    // hint.
                    val errorMessage = if (text.length >= deleteText.length)
                    dialog.context.getString(R.string.please_write_x, deleteText)
                    else null
                    dialog.getInputField().error = errorMessage
                    dialog.setActionButtonEnabled(WhichButton.POSITIVE, false)
                }
            }
            // Ties the dialog to the fragment's lifecycle.
            lifecycleOwner(this@DeleteAccountFragment)

            getInputField().setBackgroundColor(Color.WHITE)

            positiveButton(R.string.delete_my_account) {
                val profile = mainViewModel.profileHolder.getSignedInUserOrNull()
                // With no signed-in profile, pressing the button only closes the dialog.
                if (profile != null) {
                    mainViewModel.gdprHolder.deleteAccount(
                        GDPRUseCase(compositionRoot.storage),
                        profile.id
                    )
                }
            }

            negativeButton(android.R.string.cancel)
        }
    }

    override fun onBackPressed() {
        // While deletion is loading, back is refused with a short toast.
        when (mainViewModel.gdprHolder.accountDeletion.value) {
            is ViewState.Loading -> {
                val toast = Toast.makeText(requireContext(), getString(R.string.you_cannot_perform_this_action_right_now), Toast.LENGTH_SHORT)
                toast.show()
            }
            else -> super.onBackPressed()
        }
    }
}
