/*
 * Checks that SpecialtyPresenter passes a result to its view only while the view is attached. The
 * Api runs over an OkHttpClient whose interceptor answers every request with a fixed JSON body,
 * and RxJavaPlugins swaps the io scheduler for trampoline and collects undeliverable errors in a
 * list; tearDown resets these hooks. The view is a proxy that records the first argument of each
 * call the presenter makes on it.
 */
package mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lantarel.app.bean.SpecialtyResult;
import com.lantarel.app.network.Api;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.contract.presenter.SpecialtyPresenter;
import contract.SpecialtyView;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    @After
    public void tearDown() {
        // Removes the scheduler and error hooks so they do not reach later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void resultReachesTheViewOnlyWhileAttached() {
        // io work runs on the calling thread, so the request is made inside loadDefaultSpecialty.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver end up here; the test requires none.
        RxJavaPlugins.setErrorHandler(errors::add);
        // No network is used: each request gets HTTP 200 with code 200 and an empty specialty
        // list.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), "{\"code\":200,\"data\":{\"specialty\":[]}}"))
                .build()).build();
        SpecialtyPresenter presenter = new SpecialtyPresenter(new Api(client));
        List<Object> results = new ArrayList<>();
        // records whatever the presenter calls on its view
        SpecialtyView view = (SpecialtyView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SpecialtyView.class}, (proxy, method, args) -> {
            // Object methods such as toString and calls with no arguments are not counted.
            if (method.getDeclaringClass() != Object.class && args != null) {
                results.add(args[0]);
            }
            return null;
        });

        presenter.attachView(view);
        presenter.loadDefaultSpecialty();
        // Idling the main looper lets the result reach the view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof SpecialtyResult);

        presenter.loadDefaultSpecialty();
        // detachView runs before the main looper is idled, so the second result has not reached
        // the view; afterwards the count stays 1 and no error was raised.
        presenter.detachView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertTrue(errors.isEmpty());
    }
}
