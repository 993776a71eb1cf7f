/*
 * Hosts the sign-in flow, which switches between a home screen, a login (CONNEXION) screen and a
 * registration (SUBSCRIPTION) screen inside one AuthView, and forwards login, registration and
 * password-reset requests to shared components. Login and register results do not return to the
 * caller; they come back through the profile LiveData observed in onViewCreated. That observer
 * redraws both progress buttons and leaves the flow once a LoggedUser is fetched. The shown screen
 * is kept in savedScreen and in the instance-state bundle so that a rebuilt view opens on the same
 * screen. AuthView callbacks reach this fragment only between onStart and onStop.
 */
package com.mirivia.auptitpanier.screens.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import common.ui.extensions.errorMessage
import common.ui.extensions.hideKeyboard
import common.ui.extensions.setErrorText
import app.auth.AuthContract
import app.auth.AuthFragmentBridge
import app.auth.AuthView
import app.auth.AuthView.Screen
import app.auth.AuthView.Screen.HOME
import app.auth.AuthView.Screen.SUBSCRIPTION
import app.base.fragment.BaseFragment
import app.booking.data.ShopRepository.Result
import app.model.user.LoggedUser
import app.tabs.TabsView.Tab
import app.ui.ViewState.Error
import app.ui.ViewState.Fetched
import app.ui.ViewState.Loading
import app.ui.base.ToolbarHolder
import app.ui.binding.ProgressBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.mirivia.auptitpanier.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * AuthView calls back into this fragment through AuthContract. Back presses to the HOME screen,
 * and a successful login, go to the AuthFragmentBridge presenter.
 */
class AuthFragment : BaseFragment<AuthView, AuthFragmentBridge>(), AuthContract {
    /**
     * onDestroyView or onCreate fills this, and createViewBinding hands it to the new AuthView. It
     * stays null until a screen has been saved.
     */
    var savedScreen: Screen? = null
    /**
     * This is kept so that onRequestNewPasswordClick can ignore further taps while a reset request
     * is still running.
     */
    var passwordResetJob: Job? = null

    /** The view, between onCreateView and onDestroyView. */
    private val mView: AuthView
        get() = viewBinding!!

    /**
     * Code that may run without a view checks this first, because mView's !! throws once
     * viewBinding is null.
     */
    private val isInitViewBinding: Boolean
        get() = viewBinding != null

    /** The button's label and error line, under their layout ids. */
    private val ProgressBinding.textView: TextView
        get() = titleText

    private val ProgressBinding.textViewError: TextView
        get() = errorText

    override fun onDestroyView() {
        // Remember the shown screen so a recreated view can restore it
        savedScreen = mView.currentScreen
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The bundle can be saved after onDestroyView, for example while the fragment is on the
        // back stack. With no view, the screen remembered at destruction is used.
        val currentScreen = if (isInitViewBinding) {
            mView.currentScreen
        } else {
            savedScreen
        }

        // The key must match the one read in onCreate.
        outState.putSerializable("saved_screen", currentScreen)
    }

    override fun onStart() {
        super.onStart()
        // The listener is added here and removed in onStop, so clicks reach login, register and
        // navigateTo only while the fragment is started.
        mView.listeners.add(this)
    }

    override fun onStop() {
        mView.listeners.remove(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // never reads mView without a binding. Each state change redraws both screens' buttons,
        // whichever screen is shown.
        mainViewModel.profileHolder.liveData.observe(viewLifecycleOwner) {
            with(mView.connexionMvc) {
                // Loading disables the button and shows the spinner. Error re-enables it and shows
                // the error's message. Any other value, including null or Fetched, restores the
                // idle label.
                when (it) {
                    is Loading -> {
                        mView.connexionMvc.binding.commonButtonState.textView.text =
                            context.getString(R.string.is_connecting)
                        mView.connexionMvc.binding.commonButtonState.root.isEnabled = false
                        mView.connexionMvc.binding.commonButtonState.progressBar.visibility =
                            View.VISIBLE
                        mView.connexionMvc.binding.commonButtonState.textViewError.setErrorText(null)
                    }
                    is Error -> {
                        mView.connexionMvc.binding.commonButtonState.textView.text =
                            context.getString(R.string.connection)
                        mView.connexionMvc.binding.commonButtonState.root.isEnabled = true
                        mView.connexionMvc.binding.commonButtonState.progressBar.visibility =
                            View.INVISIBLE
                        mView.connexionMvc.binding.commonButtonState.textViewError.setErrorText(
                            it.error.errorMessage(context)
                        )
                    }
                    else -> {
                        mView.connexionMvc.binding.commonButtonState.textView.text =
                            context.getString(R.string.connection)
                        mView.connexionMvc.binding.commonButtonState.root.isEnabled = true
                        mView.connexionMvc.binding.commonButtonState.progressBar.visibility =
                            View.INVISIBLE
                        mView.connexionMvc.binding.commonButtonState.textViewError.setErrorText(null)
                    }
                }
            }

            with(mView.subscriptionMvc) {
                when (it) {
                    is Loading -> {
                        mView.subscriptionMvc.binding.commonButtonState.textView.text =
                            context.getString(R.string.registering)
                        mView.subscriptionMvc.binding.commonButtonState.root.isEnabled = false
                        mView.subscriptionMvc.binding.commonButtonState.progressBar.visibility =
                            View.VISIBLE
                        mView.subscriptionMvc.binding.commonButtonState.textViewError.setErrorText(null)
                    }
                    is Error -> {
                        mView.subscriptionMvc.binding.commonButtonState.textView.text =
                            context.getString(R.string.action_register)
                        mView.subscriptionMvc.binding.commonButtonState.root.isEnabled = true
                        mView.subscriptionMvc.binding.commonButtonState.progressBar.visibility =
                            View.INVISIBLE
                        mView.subscriptionMvc.binding.commonButtonState.textViewError.setErrorText(
                            it.error.errorMessage(context)
                        )
                    }
                    else -> {
                        mView.subscriptionMvc.binding.commonButtonState.textView.text =
                            context.getString(R.string.action_register)
                        mView.subscriptionMvc.binding.commonButtonState.root.isEnabled = true
                        mView.subscriptionMvc.binding.commonButtonState.progressBar.visibility =
                            View.INVISIBLE
                        mView.subscriptionMvc.binding.commonButtonState.textViewError.setErrorText(null)
                    }
                }
            }

            // Only a fetched LoggedUser leaves the auth flow: it selects the booking tab, then
            // pops this fragment. Other fetched values just reset the buttons.
            if (it is Fetched && it.value is LoggedUser) {
                // The tab request is stored on the shared view model before the presenter pops
                // this fragment.
                mainViewModel.requestedTab.value = Tab.BOOKING
                presenter.handleBack()
            }
        }
    }

    override fun navigateTo(targetScreen: Screen) {
        hideKeyboard(requireActivity())

        // Each pair of two different screens leads to showScreen(target, false). A target equal to
        // the current screen matches no branch, so asking for CONNEXION while on CONNEXION does
        // nothing.
        when {
            (targetScreen == HOME && mView.currentScreen == SUBSCRIPTION) -> mView.showScreen(
                targetScreen,
                false
            )
            (targetScreen == HOME && mView.currentScreen == Screen.CONNEXION) -> mView.showScreen(
                targetScreen,
                false
            )
            (targetScreen == SUBSCRIPTION && mView.currentScreen == HOME) -> mView.showScreen(
                targetScreen,
                false
            )
            (targetScreen == SUBSCRIPTION && mView.currentScreen == Screen.CONNEXION) -> mView.showScreen(
                targetScreen,
                false
            )
            (targetScreen == Screen.CONNEXION && mView.currentScreen == HOME) -> mView.showScreen(
                targetScreen,
                false
            )
            (targetScreen == Screen.CONNEXION && mView.currentScreen == SUBSCRIPTION) -> mView.showScreen(
                targetScreen,
                false
            )
        }
    }

    /**
     * The result of this call is not returned here. It arrives as Loading, then Fetched or Error,
     * on profileHolder.liveData, which drives the buttons in onViewCreated.
     */
    override fun login(email: String, password: String) {
        hideKeyboard(requireActivity())

        mainViewModel.profileHolder.login(
            requireContext(),
            compositionRoot.userUseCase,
            email,
            password
        )
    }

    /**
     * This works like login: the outcome is published on profileHolder.liveData, not returned.
     */
    override fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ) {
        hideKeyboard(requireActivity())

        mainViewModel.profileHolder.register(
            requireContext(),
            compositionRoot.userUseCase,
            firstName,
            lastName,
            email,
            password
        )
    }

    override fun onBackPressed() {
        // Back is refused while a login or registration is loading. An idle, fetched or failed
        // state lets the user leave or switch screens.
        when (mainViewModel.profileHolder.liveData.value) {
            // A null value means no login or registration has been attempted yet.
            null, is Fetched, is Error -> {
                // With no view, back is consumed and nothing happens.
                if (isInitViewBinding) {
                    mView.let {
                        hideKeyboard(requireActivity())

                        when (it.currentScreen) {
                            HOME -> presenter.handleBack()
                            // From either form, back returns to HOME instead of leaving the
                            // fragment.
                            Screen.CONNEXION, SUBSCRIPTION -> it.showScreen(HOME, false)
                        }
                    }
                }
            }
            is Loading -> Toast.makeText(
                requireContext(),
                getString(R.string.you_cannot_perform_this_action_right_now),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onRequestNewPasswordClick(email: String) {
        // A job that has finished, or was never started, lets a new request go through. A
        // still-active job makes repeated taps no-ops.
        if (passwordResetJob?.isActive == true) {
            return
        }

        // The coroutine runs in mainViewModel's scope, not in a scope bound to this view, so it
        // can finish after the view is gone. The branches below check for that before touching the
        // UI.
        passwordResetJob = mainViewModel.viewModelScope.launch {
            when (compositionRoot.userUseCase.provider.resetPassword(email)) {
                is Result.Success -> {
                    // The dialog is shown only while a view exists. Without that check, a reset
                    // that completes after onDestroyView would try to build UI for a missing view.
                    if (isInitViewBinding) {
                        requireContext().let {
                            MaterialDialog(it).show {
                                title(text = "Réinitialisation du mot de passe")
                                message(text = "Un email a été envoyé à l'adresse suivante: $email")
                                positiveButton(android.R.string.ok)
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    // The nullable context is used instead of requireContext, so a fragment that
                    // is no longer attached drops the toast instead of throwing.
                    context?.let { context ->
                        Toast.makeText(
                            context,
                            context.getString(R.string.an_error_has_occured),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AuthView {
        // The inflater comes from compositionRoot, not from the parameter. Passing savedScreen
        // makes the new view start on the last shown screen.
        return AuthView(compositionRoot.inflaterHolder.layoutInflater, container, savedScreen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs before createViewBinding, so a screen restored here is ready when the view
        // is built. The value was written under the same key by onSaveInstanceState.
        savedInstanceState?.getSerializable("saved_screen")?.let {
            savedScreen = it as Screen
        }
    }

    /**
     * The bridge receives this fragment, which is how handleBack is invoked for both back presses
     * and a completed login.
     */
    override fun createPresenter() = AuthFragmentBridge(this)

    /** Shows an error message in a toast. */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
