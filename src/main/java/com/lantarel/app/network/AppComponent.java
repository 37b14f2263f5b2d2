/*
 * Declares the Dagger component for the app. It is a singleton-scoped object graph built from
 * AppModule and ApiModule, with one inject overload per screen that fills that screen's injected
 * members from the graph. A screen first obtains the component instance, then calls inject with
 * itself. Its injected fields stay unset until that call returns, so it must happen before they
 * are read.
 */
package com.lantarel.app.network;

import com.lantarel.app.ui.activity.AudioTestActivity;
import com.lantarel.app.ui.activity.ExamListActivity;
import com.lantarel.app.ui.activity.FeedbackActivity;
import com.lantarel.app.ui.activity.ForgetPasswordActivity;
import com.lantarel.app.ui.activity.HomeActivity;
import com.lantarel.app.ui.activity.ImportantTipsActivity;
import com.lantarel.app.ui.activity.LoginActivity;
import com.lantarel.app.ui.activity.ModifyPhoneNumberActivity;
import com.lantarel.app.ui.activity.OrderHistoryActivity;
import com.lantarel.app.ui.activity.OrderHistoryDetailActivity;
import com.lantarel.app.ui.activity.PracticeActivity;
import com.lantarel.app.ui.activity.RecordPrepareActivity;
import com.lantarel.app.ui.activity.RecordVideoAliActivity;
import com.lantarel.app.ui.activity.RecordVideoAliWebActivity;
import com.lantarel.app.ui.activity.SignUpInformationActivity;
import com.lantarel.app.ui.activity.SplashActivity;
import com.lantarel.app.ui.activity.UploadVideoActivity;
import com.lantarel.app.ui.activity.UserBasicInfoActivity;
import com.lantarel.app.ui.activity.VideoListActivity;
import com.lantarel.app.ui.activity.VideoPlayerActivity;
import com.lantarel.app.ui.fragment.ExaminationFragment;
import com.lantarel.app.ui.fragment.HomeFragment;
import com.lantarel.app.ui.fragment.MeFragment;

import dagger.Component;

import javax.inject.Singleton;

import module.ApiModule;
import module.AppModule;

/**
 * The Singleton scope ties scoped bindings to one component instance. The app has to keep a single
 * component to share those objects across screens.
 */
@Singleton
@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {

    // Dagger picks the overload by the argument's static type. A subclass passed as one of these
    // types gets only the members visible to that declared type.
    void inject(LoginActivity loginActivity);

    void inject(HomeFragment homeFragment);

    void inject(ExaminationFragment examinationFragment);

    void inject(MeFragment meFragment);

    void inject(ForgetPasswordActivity forgetPasswordActivity);

    void inject(OrderHistoryActivity orderHistoryActivity);

    void inject(VideoListActivity videoListActivity);

    void inject(UploadVideoActivity uploadVideoActivity);

    void inject(ModifyPhoneNumberActivity modifyPhoneNumberActivity);

    void inject(OrderHistoryDetailActivity orderHistoryDetailActivity);

    void inject(SignUpInformationActivity signUpInformationActivity);

    void inject(HomeActivity homeActivity);

    void inject(UserBasicInfoActivity userBasicInfoActivity);

    void inject(PracticeActivity practiceActivity);

    void inject(FeedbackActivity feedbackActivity);

    void inject(RecordPrepareActivity recordPrepareActivity);

    void inject(VideoPlayerActivity videoPlayerActivity);

    void inject(RecordVideoAliWebActivity recordVideoAliWebActivity);

    void inject(SplashActivity splashActivity);

    void inject(RecordVideoAliActivity recordVideoAliActivity);

    void inject(ExamListActivity examListActivity);

    void inject(ImportantTipsActivity importantTipsActivity);

    void inject(AudioTestActivity audioTestActivity);
}
