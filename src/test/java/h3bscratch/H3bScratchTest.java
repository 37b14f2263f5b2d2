package h3bscratch;

import static org.junit.Assert.*;

import com.lantarel.app.bean.*;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.mananger.AccountManager;
import java.util.*;
import module.ApiModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.Backend;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class H3bScratchTest {
    @Test
    public void flow() throws Exception {
        StandInServer.startDefault();
        Backend b = StandInServer.reset();
        ApiModule module = new ApiModule();
        Api api = module.provideBookService(module.provideOkHttpClient());
        Map<String, String> m = new HashMap<>();
        m.put("id_number", "110101199001011234");
        m.put("password", "bad");
        assertEquals(-103, api.getLoginData(m).blockingFirst().getCode());
        m.put("password", "123456");
        assertEquals(-201, api.getLoginData(m).blockingFirst().getCode());
        Map<String, String> s = new HashMap<>();
        s.put("size", "180");
        ImageCode ic = api.getImageCode(s).blockingFirst();
        m.put("key", ic.data.key);
        m.put("code", b.captchas.get(ic.data.key));
        UserData u = api.getLoginData(m).blockingFirst();
        assertEquals(200, u.getCode());
        u.data.id_number = "110101199001011234";
        AccountManager.getInstance().setUser(u);
        List<ExamBean> exams = api.getExamList().blockingFirst().data;
        assertEquals(3, exams.size());
        assertEquals("startRecord", exams.get(0).button.get(1).target);
        VideoParams vp = api.getVideoParam("1002", "3").blockingFirst();
        assertEquals("exam_1002", vp.data.ali_rtc_param.channel_id);
        assertEquals(720, vp.data.getVideoWidth());
        OrderHistoryData oh = api.getOrderHistory(Collections.singletonMap("id_number", "110101199001011234")).blockingFirst();
        assertEquals("3", oh.data.get(0).video_remain);
        ExamVideoResult ev = api.getExamVideoUrl("1001", 1).blockingFirst();
        System.out.println("H3B ossurl " + ev.getCode() + " " + ev.getMessages());
        System.out.println("H3B OK " + exams.get(0).label.get(0).label);
    }
}
