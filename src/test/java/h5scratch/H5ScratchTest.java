package h5scratch;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.lantarel.app.ui.activity.FeedbackActivity;
import com.lantarel.app.ui.activity.ForgetPasswordActivity;
import com.lantarel.app.ui.activity.HomeActivity;
import com.shengshiwp.kj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5ScratchTest {
    @Test
    public void inflateAll() throws Exception {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            String n = f.getName();
            if (n.startsWith("abc_") || n.startsWith("design_") || n.startsWith("mtrl_") || n.startsWith("material_")
                    || n.startsWith("qmui_") || n.startsWith("notification_") || n.startsWith("select_dialog")
                    || n.startsWith("support_") || n.startsWith("custom_dialog") || n.startsWith("m3_")
                    || n.startsWith("test_") || n.startsWith("text_view_") || n.startsWith("ime_")) continue;
            try {
                LayoutInflater.from(ctx).inflate(f.getInt(null), new FrameLayout(ctx), false);
                System.out.println("H5 OK " + n);
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                failed.add(n + ": " + c);
            }
        }
        for (String s : failed) System.out.println("H5 FAIL " + s);
    }

    @Test
    public void screens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        System.out.println("H5 tabs " + tabs.getTabCount() + " " + ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_main_tab_name)).getText());
        FeedbackActivity fb = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        System.out.println("H5 fb title " + ((TextView) fb.findViewById(R.id.toolbar_title)).getText());
        ForgetPasswordActivity fp = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra("id_number", "110")).setup().get();
        System.out.println("H5 fp title " + ((TextView) fp.findViewById(R.id.toolbar_title)).getText() + " " + fp.idNumber);
    }
}
