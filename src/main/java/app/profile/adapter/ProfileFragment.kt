/*
 * Runs a profile tab that shows the user's names, suspension flag, a QR code and their student
 * card, and lets them capture a new card photo and upload it. Three LiveData observers started in
 * onViewCreated drive the screen, while ProfileView reports clicks through the listener this
 * fragment registers in onStart and removes in onStop. The capture flow runs in order:
 * onLoadCardClick checks the camera permission (request code 2), then dispatchTakePictureIntent
 * creates a file and starts the camera (request code 1), and onActivityResult corrects EXIF
 * orientation, re-encodes the image and starts the upload. currentPhotoPath is the state these
 * steps share, and it is kept in the saved instance state so it survives fragment recreation.
 */
package app.profile.adapter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.ui.ViewState
import common.ui.extensions.dpToPx
import app.base.fragment.BaseFragment
import app.ui.binding.FragmentProfileBinding
import app.model.user.LoggedUser
import app.model.user.User
import app.viewmodel.state.UserFeature
import app.viewmodel.state.deleteStudentCard
import app.viewmodel.state.uploadStudentCard

import com.afollestad.materialdialogs.MaterialDialog
import com.mirivia.auptitpanier.R
import com.mirivia.auptitpanier.screens.tabs.TabsFragment
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.github.sumimakito.awesomeqr.option.color.Color

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/*
 * This fragment's names for the views of the profile binding, by their layout ids.
 */
private val FragmentProfileBinding.imageViewQrCode
    get() = leftIcon
private val FragmentProfileBinding.imageViewStudentCard
    get() = rightIcon
private val FragmentProfileBinding.linearLayoutButtonScanStudentCard
    get() = linearPanel
private val FragmentProfileBinding.constraintLayoutStudentCard
    get() = contentLayout
private val FragmentProfileBinding.progressBarStudentCardChargingPreview
    get() = progressBar

/* ... and its name for the student card's upload state. */
private val UserFeature.uploadStatus
    get() = events

/**
 * The fragment is typed on ProfileView as its view binding and ProfileTab as its presenter, and it
 * implements ProfileView.ProfileListener so the view can forward clicks to it.
 */
class ProfileFragment : BaseFragment<ProfileView, ProfileTab>(), ProfileView.ProfileListener {

    /**
     * Assigned in onCreate before super.onCreate. Its viewModelScope runs the QR render, so the
     * render follows the fragment's lifetime rather than the view's.
     */
    private lateinit var profileViewModel: ProfileViewModel

    /**
     * Force-unwraps viewBinding, so it may only be read while the view exists; onStart, onStop and
     * the view-lifecycle observers all fall inside that window.
     */
    private val profileView: ProfileView
        get() = viewBinding!!

    override fun onRightClicked() {
        // presenter must be non-null here, or the force-unwrap throws.
        val navController = presenter!!.navController
        Timber.tag("test")
            .d("ok")
        navController.navigate(R.id.action_TabsFragment_to_SettingsFragment, null)
    }

    /**
     * Holds the latest QR render so the profile observer can cancel it when no logged user is
     * shown.
     */
    private var qrCodeJob: Job? = null
    /**
     * "Scanner une autre carte" reuses the same permission-checked path as the scan button.
     * "Supprimer cette carte" launches the deletion in the user holder's own ViewModel scope, so
     * it is not tied to the dialog or the fragment view.
     */
    override fun onCardLongClick() {
        MaterialDialog(requireContext())
            .title(text = "Carte étudiant")
            .message(text = "Quelle action souhaitez-vous faire ?")
            .positiveButton(text = "Scanner une autre carte") {
                onLoadCardClick()
            }
            .neutralButton(text = "Supprimer cette carte") {
                val studentCardsViewModel = mainViewModel.userHolder
                val deleteStudentCardUseCase = compositionRoot.userUseCase
                studentCardsViewModel.viewModel.viewModelScope.launch { studentCardsViewModel.deleteStudentCard(deleteStudentCardUseCase) }
            }
            .show()
    }

    override fun onLoadCardClick() {
        // Before Marshmallow, permissions are granted at install, so the default of true stands
        // and the camera opens directly.
        var permissionGranted = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permission = requireActivity().checkSelfPermission(Manifest.permission.CAMERA)
            permissionGranted = permission == PackageManager.PERMISSION_GRANTED
        }

        if (permissionGranted) {
            dispatchTakePictureIntent()
        } else {
            // Request code 2 is the value onRequestPermissionsResult checks before retrying the
            // capture.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
        }
    }

    override fun onStart() {
        super.onStart()
        // The view only calls back into this fragment between onStart and onStop. Removal in
        // onStop mirrors this add, which keeps the fragment from being registered twice.
        profileView.listeners.add(this)
    }

    override fun onStop() {
        profileView.listeners.remove(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Only a Fetched state holding a LoggedUser renders a QR code from user.user.id. Loading,
        // Error, a non-logged value or null cancels any pending render and clears the image, so a
        // previous user's code is not left on screen.
        mainViewModel.profileHolder.liveData.observe(viewLifecycleOwner, Observer {

            val optConfig = it as? ViewState.Fetched
            val user = optConfig?.value
            when (user) {
                is LoggedUser -> {
                    generateQRCode(requireContext(), user.user.id)
                }
                else -> {
                    qrCodeJob?.cancel()
                    (profileView.binding as FragmentProfileBinding).imageViewQrCode.setImageBitmap(null)
                }
            }
        })

        // Visibility follows the state: null, Error or Loading hides both panels; Fetched with a
        // null user also hides both; a user without an image shows only the scan button; a user
        // with an image shows only the card preview. A state matching none of these branches
        // leaves visibility unchanged.
        mainViewModel.userHolder.user.observe(viewLifecycleOwner, Observer {
            val screen = profileView
            val provider = compositionRoot.imageLoaderProvider
            val views = screen.binding as FragmentProfileBinding

            // Shows either the scan button or the student card preview
            if (it == null || it is ViewState.Error || it is ViewState.Loading) {
                views.linearLayoutButtonScanStudentCard.visibility = View.GONE
                views.constraintLayoutStudentCard.visibility = View.GONE
            } else if (it is ViewState.Fetched) {
                val user = it.value
                if (user != null) {
                    val studentCard = user.image
                    if (studentCard == null) {
                        views.linearLayoutButtonScanStudentCard.visibility = View.VISIBLE
                        views.constraintLayoutStudentCard.visibility = View.GONE
                    } else {
                        views.linearLayoutButtonScanStudentCard.visibility = View.GONE
                        views.constraintLayoutStudentCard.visibility = View.VISIBLE

                        val imageView = views.imageViewStudentCard
                        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                        // The ratio string is "width:height", so a 1600×1000 card gives
                        // "1600:1000". This lets the ImageView take the card's proportions before
                        // any pixels load.
                        layoutParams.dimensionRatio = "${studentCard.width}:${studentCard.height}"
                        imageView.layoutParams = layoutParams

                        // A card without an original URL shows the progress bar and an empty image
                        // instead of loading anything.
                        val url = studentCard.original
                        if (url != null) {
                            views.progressBarStudentCardChargingPreview.visibility = View.GONE
                            val imageLoader = provider.imageLoader
                            val context = views.imageViewStudentCard.context
                            // The image is center-cropped first and then given 16 dp rounded
                            // corners, so the corners are cut on the final cropped bounds.
                            imageLoader.loadImage(context, url)
                                .apply(
                                    RequestOptions.bitmapTransform(
                                        MultiTransformation(
                                            CenterCrop(),
                                            RoundedCorners(views.root.context.dpToPx(16f))
                                        )
                                    )
                                )
                                .into(views.imageViewStudentCard)
                        } else {
                            views.progressBarStudentCardChargingPreview.visibility = View.VISIBLE
                            views.imageViewStudentCard.setImageDrawable(null)
                        }
                    }
                } else {
                    views.linearLayoutButtonScanStudentCard.visibility = View.GONE
                    views.constraintLayoutStudentCard.visibility = View.GONE
                }
            }

            // Names and the suspension flag are set from any Fetched state with a non-null user,
            // independently of the visibility branch above. Every other state clears the names and
            // shows the user as not suspended.
            val loggedUser = it as? ViewState.Fetched
            if (loggedUser != null && loggedUser.value != null) {
                val student = loggedUser.value!!
                profileView.setUserNames(student.firstName, student.lastName)
                profileView.setSuspended(student.isSuspended)
            } else {
                profileView.setUserNames(null, null)
                profileView.setSuspended(false)
            }
        })

        // Each upload state is passed unchanged to the view, which decides how the load button
        // looks.
        mainViewModel.userHolder.uploadStatus.observe(viewLifecycleOwner, Observer {
            profileView.updateLoadButton(it)
        })
    }

    /**
     * Light and background are white and dark comes from the green resource; auto is off, so the
     * renderer uses these colors rather than picking its own. The render runs on
     * Dispatchers.Default because it is CPU work, and the result is applied back in the ViewModel
     * scope. Any exception from the render, including the one thrown when the job is cancelled, is
     * logged and leaves the image unchanged.
     */
    private fun generateQRCode(context: Context, content: String) {
        Timber.tag("generateQRCode").d("start")
        val color = Color()
        color.light = 0xFFFFFFFF.toInt()
        color.dark = ContextCompat.getColor(context, R.color.green)
        color.background = 0xFFFFFFFF.toInt()
        color.auto = false

        val renderOption = RenderOption()
        renderOption.content = content
        renderOption.size = 800
        renderOption.borderWidth = 20
        renderOption.patternScale = 0.4f
        renderOption.roundedPatterns = true
        renderOption.clearBorder = true
        renderOption.color = color

        qrCodeJob = profileViewModel.viewModelScope.launch {
            try {
                val renderResult = withContext(Dispatchers.Default) {
                    AwesomeQrRenderer.render(renderOption)
                }
                val bitmap = renderResult.bitmap
                // isActive is checked again after rendering, so a job cancelled in the meantime
                // does not set the bitmap.
                if (bitmap != null && isActive) {
                    // viewBinding is re-read here because the job lives in the ViewModel's scope
                    // and can finish after the view has been destroyed.
                    val screen = viewBinding
                    if (screen != null) {
                        (screen.binding as FragmentProfileBinding).imageViewQrCode.setImageBitmap(bitmap)
                    }
                }
            } catch (e: Exception) {
                Timber.tag("AwesomeQrRenderer").e(e)
            }
        }
    }

    /**
     * The parent fragment must be a TabsFragment; otherwise the cast throws.
     */
    override fun createPresenter() = ProfileTab(requireParentFragment() as TabsFragment)

    /**
     * Inflates with the composition root's layout inflater rather than the one passed in.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?) = ProfileView(compositionRoot.viewMvcFactory.layoutInflater, parent)

    /**
     * Written by dispatchTakePictureIntent, restored in onCreate and saved in onSaveInstanceState.
     */
    private lateinit var currentPhotoPath: String

    /**
     * Runs the capture pipeline: decode the photo, apply its EXIF orientation, write a new JPEG,
     * turn it into a content URI, read its bounds, then upload it for the logged user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the one passed to startActivityForResult in dispatchTakePictureIntent;
        // currentPhotoPath was set there before the camera launched (and kept in the saved state
        // if the fragment was recreated meanwhile), so it is only read after a capture. The null
        // viewBinding check skips processing once the view is gone.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && viewBinding != null) {
            var rotatedBitmap: Bitmap = BitmapFactory.decodeFile(currentPhotoPath)
            try {
                // Orientation is read from the original file, because the decoded bitmap carries
                // none. A missing tag defaults to ORIENTATION_NORMAL, which falls into the else
                // branch and leaves the bitmap untouched.
                val ei = ExifInterface(currentPhotoPath)
                val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                var rotateImage = true

                val matrix = Matrix()
                // Rotations map directly to a rotation angle, and mirrored variants add a
                // horizontal flip after the rotation. For example, ROTATE_90 turns a 4000×3000
                // bitmap into 3000×4000, and TRANSPOSE does the same and then mirrors it.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                        matrix.setRotate(180f)
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_TRANSVERSE -> {
                        matrix.setRotate(-90f)
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_TRANSPOSE -> {
                        matrix.setRotate(90f)
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
                    else -> rotateImage = false
                }

                if (rotateImage) {
                    try {
                        // Filtering smooths the resampled pixels. The source is recycled only
                        // after the new bitmap exists, so on OutOfMemoryError the unrotated
                        // original is kept and used.
                        val rotatedBitmapCandidate = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.width, rotatedBitmap.height, matrix, true)
                        rotatedBitmap.recycle()
                        rotatedBitmap = rotatedBitmapCandidate
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    }
                }
            } catch (e: IOException) {
                // If the EXIF data cannot be read, the unrotated bitmap is still saved and
                // uploaded.
                e.printStackTrace()
            }

            // Writes to a second temp file marked "transformed_", separate from the camera's own
            // file.
            val file = createImageFile(true)
            // The JPEG is written at quality 90, and use closes the stream. Any failure yields a
            // null path, which skips the upload.
            val filePath = try {
                FileOutputStream(file).use {
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)

                    it.flush()
                }
                file.path
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (filePath != null) {
                val newFile = File(filePath)
                // The authority must match a FileProvider declared with that same name.
                val uri = FileProvider.getUriForFile(requireContext(), "com.mirivia.auptitpanier.fileprovider", newFile)

                // The upload happens only when the profile holder currently holds a LoggedUser;
                // otherwise the processed file is left unused.
                val optConfig = mainViewModel.profileHolder.liveData.value as? ViewState.Fetched
                val student = optConfig?.value as? LoggedUser
                if (student != null) {
                    // inJustDecodeBounds reads only the dimensions without allocating pixels. A
                    // failed decode leaves them non-positive, which the check below treats as an
                    // error.
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    BitmapFactory.decodeFile(newFile.absolutePath, options)

                    val size = Size(options.outWidth, options.outHeight)
                    if (size.width > 0 && size.height > 0) {
                        val viewModel = mainViewModel.userHolder
                        val useCase = compositionRoot.userUseCase
                        val userId = student.user.id

                        // Passes the post-rotation size, for example 3000×4000, along with the
                        // content URI.
                        viewModel.viewModel.viewModelScope.launch { viewModel.uploadStudentCard(useCase, userId, uri, size) }
                    } else {
                        Timber.tag("upload").e(Exception("Size: $size"))
                    }
                }
            }
        }
    }

    /**
     * If no camera activity resolves, nothing happens. The path is recorded before launch because
     * EXTRA_OUTPUT makes the camera write the full-size photo to that file, and onActivityResult
     * reads it from there rather than from the result Intent.
     */
    fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            Timber.tag("test")
                .d("dispatchTakePictureIntent 0")

            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(requireContext().packageManager)?.also {
                Timber.tag("test")
                    .d("dispatchTakePictureIntent 1")

                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile(false).apply {
                        currentPhotoPath = absolutePath
                    }
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    Toast.makeText(requireContext(), ex.message.toString(), Toast.LENGTH_SHORT).show()
                    null
                }

                // Continue only if the File was successfully created
                photoFile?.also {
                    Timber.tag("test")
                        .d("dispatchTakePictureIntent 2")

                    // Uses the same authority as the URI built in onActivityResult.
                    val photoURI: Uri = FileProvider.getUriForFile(requireContext(), "com.mirivia.auptitpanier.fileprovider", it)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, 1)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only one permission is requested, so only the first result is checked. A denial does
        // nothing.
        if (requestCode == 2) {
            // If request is cancelled, the result arrays are empty.
            if ((grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ) {
                dispatchTakePictureIntent()
            }
        }
    }

    /**
     * The timestamp has one-second resolution, but createTempFile adds its own unique part to the
     * name, so two calls in the same second still give distinct files. The directory is
     * app-specific external storage, which needs no storage permission.
     */
    @Throws(IOException::class)
    fun createImageFile(processed: Boolean): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val imageFileName = "JPEG_STUDENT_CARD_" + timeStamp + "_" + (if (processed) "transformed_" else "")
        return File
                .createTempFile(
                        imageFileName,  /* prefix */
                        ".jpg",  /* suffix */
                        storageDir /* directory */
                )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The ViewModel is scoped to this fragment, so the QR render scope survives configuration
        // changes along with it.
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        super.onCreate(savedInstanceState)
        // Restores the path so a camera result that arrives after recreation can still find the
        // photo.
        savedInstanceState?.getString("current_photo_path")?.let { currentPhotoPath = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only once a capture has set the path. The key matches the one read in onCreate.
        if (::currentPhotoPath.isInitialized) outState.putString("current_photo_path", currentPhotoPath)
    }
}
