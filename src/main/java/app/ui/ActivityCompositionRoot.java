package app.ui;

import app.usecase.UserUseCase;
import app.viewmodel.MainViewModel;
import v.p.y_2;
import z.q.c.j;

/**
 * Per-activity object graph. Storage is shared through AppCompositionRoot rather than created
 * here.
 */
public final class ActivityCompositionRoot {

    public final z.c_2 viewModelLazy;
    public final v.b.c.h activity;
    public final AppCompositionRoot appCompositionRoot;

    public ActivityCompositionRoot(v.b.c.h activity, AppCompositionRoot appCompositionRoot) {
        j.e(activity, "activity");
        j.e(appCompositionRoot, "appCompositionRoot");
        this.activity = activity;
        this.appCompositionRoot = appCompositionRoot;

        // The view model is not built now. It is created on the first getViewModel call and reused
        // after that.
        this.viewModelLazy = c.h.i.u.a.h.I(new MainViewModelInitializer());
    }

    /**
     * Returns a new UserUseCase on each call, all sharing the same storage.
     */
    public final UserUseCase newShopService() {
        return new UserUseCase(appCompositionRoot.storage);
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModelLazy.getValue();
    }

    private final class MainViewModelInitializer extends z.q.c.k implements z.q.b.a<MainViewModel> {

        public MainViewModelInitializer() {
            super(0);
        }

        @Override
        public MainViewModel a() {
            return (MainViewModel) new y_2(activity).a(MainViewModel.class);
        }
    }

}
