/*
 * Per-activity wiring over the application-wide AppCompositionRoot. It keeps the activity, hands
 * out user use cases backed by the shared storage, and resolves the main view model lazily.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.usecase.UserUseCase;
import app.viewmodel.MainViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCompositionRoot {

    public final Lazy<MainViewModel> viewModelLazy;
    public final AppCompatActivity activity;
    public final AppCompositionRoot appCompositionRoot;

    public ActivityCompositionRoot(AppCompatActivity activity, AppCompositionRoot appCompositionRoot) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appCompositionRoot, "appCompositionRoot");
        this.activity = activity;
        this.appCompositionRoot = appCompositionRoot;

        // Only the Lazy wrapper is created here. The view model is looked up on the first
        // getViewModel call, and later calls return that same instance.
        this.viewModelLazy = LazyKt.lazy(new MainViewModelInitializer());
    }

    /**
     * A new UserUseCase on each call; all of them share the one storage object from the
     * application root.
     */
    public final UserUseCase newUserUseCase() {
        return new UserUseCase(appCompositionRoot.storage);
    }

    public final MainViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    private final class MainViewModelInitializer extends Lambda<MainViewModel> implements Function0<MainViewModel> {

        public MainViewModelInitializer() {
            super(0);
        }

        @Override
        public MainViewModel invoke() {
            // A ViewModelProvider scoped to the activity returns that activity's existing
            // MainViewModel if one exists, so the view model outlives configuration changes.
            return new ViewModelProvider(activity).get(MainViewModel.class);
        }
    }

}
