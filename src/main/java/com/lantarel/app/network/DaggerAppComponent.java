/*
 * Implements AppComponent by giving each screen a new presenter that wraps one shared Api
 * instance. Builder supplies an ApiModule, or a default one. initialize turns it into two memoized
 * providers: first the OkHttpClient, then the Api built from that client's provider. Each public
 * inject call routes to a private helper that builds the screen's presenter and hands it to
 * ActivityMembersInjector or FragmentMembersInjector. Presenters are never cached, so every inject
 * call creates a new one, while the client and the Api are each created at most once per
 * component, on first use. UploadVideoActivity is the only screen that also receives the client
 * itself.
 */
package com.lantarel.app.network;

import injector.OkHttpMembersInjector;

import base.ActivityMembersInjector;
import base.FragmentMembersInjector;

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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.contract.presenter.AudioTestPresenter;
import app.contract.presenter.ExamPresenter;
import app.contract.presenter.VideoListPresenter;
import app.contract.presenter.ExamGuidePresenter;
import app.contract.presenter.ExamVideoPresenter;
import app.contract.presenter.FeedbackPresenter;
import app.contract.presenter.PasswordResetPresenter;
import app.contract.presenter.HomePresenter;
import app.contract.presenter.AppUpdatePresenter;
import app.contract.presenter.ExamTipsPresenter;
import app.contract.presenter.UserPresenter;
import app.contract.presenter.ApiPresenter;
import app.contract.presenter.SmsPresenter;
import app.contract.presenter.ExamDetailPresenter;
import app.contract.presenter.OrderHistoryPresenter;
import app.contract.presenter.SpecialtyPresenter;
import app.contract.presenter.VideoParamsPresenter;
import app.contract.presenter.FaceRecordPresenter;
import app.contract.presenter.ScoreDetailPresenter;
import app.contract.presenter.VideoUploadPresenter;
import app.contract.presenter.UserBasicInfoPresenter;

import javax.inject.Provider;

import module.ApiModule;
import module.ApiServiceFactory;
import module.AppModule;
import module.OkHttpClientFactory;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized so that every get() after the first returns the same OkHttpClient. It is read by the
   * Api provider and by UploadVideoActivity injection.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Memoized provider of the Api service, so all presenters built by this component receive the
   * same Api object.
   */
  private Provider<Api> provideApiProvider;

  /**
   * Private, so instances come only from Builder.build or create. Both make sure apiModule is
   * non-null before initialize reads it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Use this to pass a custom ApiModule before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with a default ApiModule. Each call makes a separate component with
   * its own client and Api, so calling it repeatedly does not share them.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Every presenter getter constructs a new presenter on each call and passes it the memoized Api.
   * The first getter call on a component is what triggers the Api's creation.
   */
  private AudioTestPresenter getAudioTestPresenter() {
    return new AudioTestPresenter(provideApiProvider.get());
  }

  private ExamPresenter getExamPresenter() {
    return new ExamPresenter(provideApiProvider.get());
  }

  private ExamGuidePresenter getExamGuidePresenter() {
    return new ExamGuidePresenter(provideApiProvider.get());
  }

  private FeedbackPresenter getFeedbackPresenter() {
    return new FeedbackPresenter(provideApiProvider.get());
  }

  private PasswordResetPresenter getPasswordResetPresenter() {
    return new PasswordResetPresenter(provideApiProvider.get());
  }

  private HomePresenter getHomePresenter() {
    return new HomePresenter(provideApiProvider.get());
  }

  /**
   * Used by HomeActivity and SplashActivity; both screens get separate
   * AppUpdatePresenter instances.
   */
  private AppUpdatePresenter getAppUpdatePresenter() {
    return new AppUpdatePresenter(provideApiProvider.get());
  }

  private ExamTipsPresenter getExamTipsPresenter() {
    return new ExamTipsPresenter(provideApiProvider.get());
  }

  private UserPresenter getUserPresenter() {
    return new UserPresenter(provideApiProvider.get());
  }

  private ApiPresenter getApiPresenter() {
    return new ApiPresenter(provideApiProvider.get());
  }

  private SmsPresenter getSmsPresenter() {
    return new SmsPresenter(provideApiProvider.get());
  }

  private ExamDetailPresenter getExamDetailPresenter() {
    return new ExamDetailPresenter(provideApiProvider.get());
  }

  private OrderHistoryPresenter getOrderHistoryPresenter() {
    return new OrderHistoryPresenter(provideApiProvider.get());
  }

  private SpecialtyPresenter getSpecialtyPresenter() {
    return new SpecialtyPresenter(provideApiProvider.get());
  }

  private VideoParamsPresenter getVideoParamsPresenter() {
    return new VideoParamsPresenter(provideApiProvider.get());
  }

  /**
   * Used by both recording screens, yet each injection still gets its own FaceRecordPresenter
   * instance.
   */
  private FaceRecordPresenter getFaceRecordPresenter() {
    return new FaceRecordPresenter(provideApiProvider.get());
  }

  private ScoreDetailPresenter getScoreDetailPresenter() {
    return new ScoreDetailPresenter(provideApiProvider.get());
  }

  private VideoUploadPresenter getVideoUploadPresenter() {
    return new VideoUploadPresenter(provideApiProvider.get());
  }

  private UserBasicInfoPresenter getUserBasicInfoPresenter() {
    return new UserBasicInfoPresenter(provideApiProvider.get());
  }

  /**
   * The video list screen gets VideoListPresenter while the video player below gets
   * ExamVideoPresenter; both wrap the same Api.
   */
  private VideoListPresenter getVideoListPresenter() {
    return new VideoListPresenter(provideApiProvider.get());
  }

  private ExamVideoPresenter getExamVideoPresenter() {
    return new ExamVideoPresenter(provideApiProvider.get());
  }

  // Both providers are singletons; the API service is built on top of the shared OkHttpClient.
  private void initialize(final Builder builder) {
    // DoubleCheck makes the first get() build the value under a lock and later calls return the
    // cached one. Nothing is constructed at this point, only on first get().
    this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.apiModule));
    // Must run after the line above, because the Api factory receives provideOkHttpClientProvider.
    // Swapping the two lines would hand it a still-null field.
    this.provideApiProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.apiModule, provideOkHttpClientProvider));
  }

  /**
   * Each private helper creates the screen's presenter, passes it together with the screen to the
   * member injector, and returns the same instance it was given.
   */
  private AudioTestActivity injectAudioTestActivity(AudioTestActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getAudioTestPresenter());
    return instance;
  }

  private ExamListActivity injectExamListActivity(ExamListActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getExamPresenter());
    return instance;
  }

  /**
   * Fragments go through FragmentMembersInjector instead of ActivityMembersInjector. The three
   * fragment helpers are for ExaminationFragment, HomeFragment and MeFragment.
   */
  private ExaminationFragment injectExaminationFragment(ExaminationFragment instance) {
    FragmentMembersInjector.injectMembers(instance, getExamGuidePresenter());
    return instance;
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getFeedbackPresenter());
    return instance;
  }

  private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getPasswordResetPresenter());
    return instance;
  }

  /**
   * HomeActivity receives the update presenter, not HomePresenter, which goes to HomeFragment
   * instead.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getAppUpdatePresenter());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    FragmentMembersInjector.injectMembers(instance, getHomePresenter());
    return instance;
  }

  private ImportantTipsActivity injectImportantTipsActivity(ImportantTipsActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getExamTipsPresenter());
    return instance;
  }

  /**
   * UserPresenter is used only by LoginActivity in this component.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getUserPresenter());
    return instance;
  }

  private MeFragment injectMeFragment(MeFragment instance) {
    // MeFragment gets ApiPresenter; as with every helper here, its only dependency is the shared
    // Api.
    FragmentMembersInjector.injectMembers(instance, getApiPresenter());
    return instance;
  }

  private ModifyPhoneNumberActivity injectModifyPhoneNumberActivity(ModifyPhoneNumberActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getSmsPresenter());
    return instance;
  }

  private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getOrderHistoryPresenter());
    return instance;
  }

  /**
   * The order detail screen is paired with ExamDetailPresenter. Screen and presenter names do not
   * match here, so confirm this pairing when renaming either.
   */
  private OrderHistoryDetailActivity injectOrderHistoryDetailActivity(OrderHistoryDetailActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getExamDetailPresenter());
    return instance;
  }

  private PracticeActivity injectPracticeActivity(PracticeActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getSpecialtyPresenter());
    return instance;
  }

  private RecordPrepareActivity injectRecordPrepareActivity(RecordPrepareActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getVideoParamsPresenter());
    return instance;
  }

  private RecordVideoAliActivity injectRecordVideoAliActivity(RecordVideoAliActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getFaceRecordPresenter());
    return instance;
  }

  private RecordVideoAliWebActivity injectRecordVideoAliWebActivity(
      RecordVideoAliWebActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getFaceRecordPresenter());
    return instance;
  }

  private SignUpInformationActivity injectSignUpInformationActivity(
      SignUpInformationActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getScoreDetailPresenter());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getAppUpdatePresenter());
    return instance;
  }

  /**
   * Two injection steps, presenter first and then the client. The client comes from the memoized
   * provider, so this never creates a second OkHttpClient.
   */
  private UploadVideoActivity injectUploadVideoActivity(UploadVideoActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getVideoUploadPresenter());
    OkHttpMembersInjector.injectMembers(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private UserBasicInfoActivity injectUserBasicInfoActivity(UserBasicInfoActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getUserBasicInfoPresenter());
    return instance;
  }

  private VideoListActivity injectVideoListActivity(VideoListActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getVideoListPresenter());
    return instance;
  }

  private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getExamVideoPresenter());
    return instance;
  }

  /**
   * Each public inject overload only delegates to its private helper and discards the returned
   * instance.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(ExaminationFragment examinationFragment) {
    injectExaminationFragment(examinationFragment);
  }

  @Override
  public void inject(MeFragment meFragment) {
    injectMeFragment(meFragment);
  }

  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivity) {
    injectForgetPasswordActivity(forgetPasswordActivity);
  }

  @Override
  public void inject(OrderHistoryActivity orderHistoryActivity) {
    injectOrderHistoryActivity(orderHistoryActivity);
  }

  @Override
  public void inject(VideoListActivity videoListActivity) {
    injectVideoListActivity(videoListActivity);
  }

  @Override
  public void inject(UploadVideoActivity uploadVideoActivity) {
    injectUploadVideoActivity(uploadVideoActivity);
  }

  @Override
  public void inject(ModifyPhoneNumberActivity modifyPhoneNumberActivity) {
    injectModifyPhoneNumberActivity(modifyPhoneNumberActivity);
  }

  @Override
  public void inject(OrderHistoryDetailActivity orderHistoryDetailActivity) {
    injectOrderHistoryDetailActivity(orderHistoryDetailActivity);
  }

  @Override
  public void inject(SignUpInformationActivity signUpInformationActivity) {
    injectSignUpInformationActivity(signUpInformationActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(UserBasicInfoActivity userBasicInfoActivity) {
    injectUserBasicInfoActivity(userBasicInfoActivity);
  }

  @Override
  public void inject(PracticeActivity practiceActivity) {
    injectPracticeActivity(practiceActivity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    injectFeedbackActivity(feedbackActivity);
  }

  @Override
  public void inject(RecordPrepareActivity recordPrepareActivity) {
    injectRecordPrepareActivity(recordPrepareActivity);
  }

  @Override
  public void inject(VideoPlayerActivity videoPlayerActivity) {
    injectVideoPlayerActivity(videoPlayerActivity);
  }

  @Override
  public void inject(RecordVideoAliWebActivity recordVideoAliWebActivity) {
    injectRecordVideoAliWebActivity(recordVideoAliWebActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(RecordVideoAliActivity recordVideoAliActivity) {
    injectRecordVideoAliActivity(recordVideoAliActivity);
  }

  @Override
  public void inject(ExamListActivity examListActivity) {
    injectExamListActivity(examListActivity);
  }

  @Override
  public void inject(ImportantTipsActivity importantTipsActivity) {
    injectImportantTipsActivity(importantTipsActivity);
  }

  @Override
  public void inject(AudioTestActivity audioTestActivity) {
    injectAudioTestActivity(audioTestActivity);
  }

  /**
   * Collects module instances before build. Only apiModule is stored and later read by initialize.
   */
  public static final class Builder {
    /**
     * Stays null until apiModule is called; build replaces null with a default before constructing
     * the component.
     */
    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Still throws NullPointerException on a null argument even though the module is then
      // dropped.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      // A null argument fails here with NullPointerException. Calling this twice keeps only the
      // last module.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public AppComponent build() {
      // Both create() and a Builder without an apiModule call end up with a new default ApiModule
      // here.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }
  }
}
