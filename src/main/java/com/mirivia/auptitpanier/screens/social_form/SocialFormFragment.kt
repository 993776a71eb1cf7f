/*
 * A fragment that takes the signed-in user through a five-part social form, animates between parts
 * as MotionLayout states, sends the form once and shows how the sending went. The FormPresenter
 * view binding holds the fields, the listener list and currentPart, and calls back into showPart
 * and submitForm through FormView. submitForm hands the form to the view model's presenter, whose
 * submission LiveData then drives the loading, sent and error views. handleBack reads that same
 * submission state and the user's state to choose between stepping back a page, blocking, or
 * leaving. Field values are captured in onStop and written into the saved instance state.
 */
package com.mirivia.auptitpanier.screens.social_form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import app.ui.ViewState
import app.base.fragment.BaseFragment
import app.ui.nav.NavHelper
import app.model.user.User
import app.social.form.FormPresenter
import app.social.form.SocialForm
import app.social.form.SocialFormPresenter
import app.social.form.SocialFormViewModel
import app.social.form.SocialPart
import app.usecase.SocialFormUseCase
import app.viewmodel.state.SocialFormFeature
import app.viewmodel.state.sendSocialForm
import androidx.lifecycle.viewModelScope
import common.ui.extensions.hideKeyboard
import kotlinx.coroutines.launch
import com.mirivia.auptitpanier.R
import timber.log.Timber

class SocialFormFragment : BaseFragment<FormPresenter, NavHelper>(), FormPresenter.FormView {
    /**
     * Assigned in onCreate before super.onCreate, so it is ready when onViewCreated observes its
     * presenter.
     */
    private lateinit var socialFormViewModel: SocialFormViewModel

    override fun onStart() {
        super.onStart()
        // Registers this fragment as a form listener only while started; onStop removes it.
        viewBinding!!.listeners.add(this)
    }

    override fun onStop() {
        // Keep the current field values so they can be saved with the instance state
        viewBinding!!.fieldRegistry.validate().values().map { Pair(it.name, it.asString()) }.let {
            Timber.tag("getMap").d(it.joinToString(separator = "\n"))
            pairs = it
        }
        viewBinding!!.listeners.remove(this)
        super.onStop()
    }

    /**
     * Null until the user holder has emitted a value; submitForm and handleBack treat anything but
     * Fetched as having no user.
     */
    override fun getViewState(): ViewState<User>? = mainViewModel.userHolder.user.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.userHolder.user.observe(viewLifecycleOwner) {
            if (it is ViewState.Fetched && it.value != null) {
                // Sets the thank-you title on the sent screen each time a fetched, non-null user
                // arrives.
                viewBinding!!.binding.socialFormSentScreen.textViewTitleSocialForm.text = "Merci ${it.value.firstName}"
            }
        }
        socialFormViewModel.presenter.submission.observe(viewLifecycleOwner) {
            // Loading shows the sending overlay, and Fetched swaps the paged form for the sent
            // screen; in any other state, null included, the pages stay visible.
            viewBinding!!.binding.linearLayoutSendingSocialForm.isVisible = it is ViewState.Loading
            viewBinding!!.binding.socialFormSentScreen.root.isVisible = it is ViewState.Fetched
            if (it is ViewState.Fetched) viewBinding!!.fragment.activity?.hideKeyboard()
            viewBinding!!.binding.motionLayoutPages.isVisible = it !is ViewState.Fetched

            if (it is ViewState.Error) {
                val dialog = MaterialDialog(requireContext())
                dialog.title(text = "Envoi du formulaire")
                dialog.message(
                    text = "Erreur: ${
                        it.error.localizedMessage ?: requireContext().getString(R.string.an_error_has_occured)
                    }"
                )
                dialog.positiveButton(android.R.string.ok)
                dialog.show()
                // Resetting to null stops the dialog from showing again when the observer
                // re-attaches, and it lets handleBack step through pages again after a failure.
                socialFormViewModel.presenter.submission.value = null
            }
        }
    }

    override fun showPart(part: SocialPart) {
        requireActivity().hideKeyboard()
        viewBinding!!.currentPart.let {
            viewBinding!!.binding.motionLayoutPages.run {
                when {
                    // Only moves to a neighbouring part have a transition; any other pair, such as
                    // PART1 to PART3 or a part to itself, returns early and leaves currentPart
                    // unchanged.
                    it == SocialPart.PART1 && part == SocialPart.PART2 -> {
                        transitionToState(R.id.state_part2)
                    }
                    it == SocialPart.PART2 && part == SocialPart.PART1 -> {
                        transitionToState(R.id.state_part1)
                    }
                    it == SocialPart.PART2 && part == SocialPart.PART3 -> {
                        transitionToState(R.id.state_part3)
                    }
                    it == SocialPart.PART3 && part == SocialPart.PART2 -> {
                        transitionToState(R.id.state_part2)
                    }
                    it == SocialPart.PART3 && part == SocialPart.PART4 -> {
                        transitionToState(R.id.state_part4)
                    }
                    it == SocialPart.PART4 && part == SocialPart.PART3 -> {
                        transitionToState(R.id.state_part3)
                    }
                    it == SocialPart.PART4 && part == SocialPart.PART5 -> {
                        transitionToState(R.id.state_part5)
                    }
                    it == SocialPart.PART5 && part == SocialPart.PART4 -> {
                        transitionToState(R.id.state_part4)
                    }
                    else -> return
                }
            }
        }

        // Reached only after a transition has started, so currentPart always matches the state
        // being animated to.
        viewBinding!!.currentPart = part
    }

    override fun submitForm(socialForm: SocialForm) {
        val user = (viewState as? ViewState.Fetched)?.value
        // Sends only once: a fetched user whose socialFormIsFilled is already true, or a user not
        // yet loaded, makes this a no-op.
        if (viewState is ViewState.Fetched && user != null && !user.socialFormIsFilled) {
            socialFormViewModel.presenter.sendSocialForm(
                socialFormUseCase = SocialFormUseCase(compositionRoot.storage),
                userId = user.id,
                socialForm = socialForm
            )
        }
    }

    /**
     * The navigation helper is a SocialFormPresenter that receives this fragment.
     */
    override fun createPresenter(): NavHelper = SocialFormPresenter(this)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FormPresenter(
        compositionRoot.inflaterHolder.layoutInflater,
        container,
        this,
        savedInstanceState
    )

    override fun handleBack() {
        val viewModelState = socialFormViewModel.presenter.submission.value
        val user = (viewState as? ViewState.Fetched)?.value

        // A filled form skips all page handling below and goes straight to the base back
        // behaviour.
        val isFormFilled = user != null && user.socialFormIsFilled

        viewBinding?.run {
            // While the form is not filled, back steps through the pages; leaving from the first page asks for confirmation
            if (!isFormFilled) {
                when (viewModelState) {
                    // With no submission yet, or after an error, back steps down one part; on
                    // PART1 it asks for confirmation before leaving.
                    null, is ViewState.Error -> {
                        when (currentPart) {
                            SocialPart.PART2 -> showPart(SocialPart.PART1)
                            SocialPart.PART3 -> showPart(SocialPart.PART2)
                            SocialPart.PART4 -> showPart(SocialPart.PART3)
                            SocialPart.PART5 -> showPart(SocialPart.PART4)
                            else -> {
                                val dialog = MaterialDialog(requireContext())
                                dialog.title(text = "Quitter")
                                dialog.message(text = "Êtes-vous sûr de vouloir quitter ce formulaire. Ce dernier est indispensable pour réserver un panier.")
                                dialog.negativeButton(android.R.string.cancel)
                                dialog.positiveButton(text = "Quitter") {
                                    super.handleBack()
                                }
                                dialog.show()
                            }
                        }
                        return
                    }
                    is ViewState.Fetched -> {}
                    else -> {
                        // Only Loading shows the toast; any other state blocks back without a
                        // message.
                        if (viewModelState is ViewState.Loading) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.you_cannot_perform_this_action_right_now),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        return
                    }
                }
            }
            super.handleBack()
        }
    }

    override fun onBackPressed() {
        // System back goes through the same page and submission checks as handleBack.
        handleBack()
    }

    /**
     * Null until the first onStop, so a state save before then stores no field values.
     */
    private var pairs: List<Pair<String, String>>? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(
            "map_values",
            bundleOf(*pairs?.toTypedArray() ?: return)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        socialFormViewModel = ViewModelProvider(this)[SocialFormViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/** Sends the form within the view model's scope; messages tells the progress and the outcome. */
private fun SocialFormFeature.sendSocialForm(socialFormUseCase: SocialFormUseCase, userId: String, socialForm: SocialForm) {
    // The coroutine runs in viewModelScope, so it survives the fragment's view and ends when the
    // view model is cleared. The named arguments useCase, userId and form do not match this
    // wrapper's parameters, so the inner call resolves to the imported sendSocialForm.
    viewModel.viewModelScope.launch { sendSocialForm(useCase = socialFormUseCase, userId = userId, form = socialForm) }
}
