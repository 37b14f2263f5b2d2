/*
 * Hands a presenter to a BaseActivity by writing its public mPresenter field directly.
 */
package base;

import com.lantarel.app.base.BaseActivity;

import mvp.BasePresenter;

public class ActivityMembersInjector {
    public static <P extends BasePresenter> void injectMembers(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
