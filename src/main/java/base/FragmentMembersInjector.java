/*
 * Hands a presenter to a BaseFragment by writing its public mPresenter field directly.
 */
package base;

import com.lantarel.app.base.BaseFragment;

import mvp.BasePresenter;

public class FragmentMembersInjector {
    public static <P extends BasePresenter> void injectMembers(BaseFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
