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

/**
 * Component implementation. Only the two providers are cached; every presenter getter builds a new
 * presenter per call, so each injected screen owns its own presenter instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Despite the name, this yields the shared Api service used by every presenter below.
   */
  private Provider<Api> provideBookServiceProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build(), so it falls back to a default ApiModule.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Each call creates a new presenter, but the Api inside it is the one singleton from the cached
   * provider.
   */
  private AudioTestPresenter getAudioTestPresenter() {
    return new AudioTestPresenter(provideBookServiceProvider.get());
  }

  private ExamPresenter getExamListPresenter() {
    return new ExamPresenter(provideBookServiceProvider.get());
  }

  private ExamGuidePresenter getExaminationFragmentPresenter() {
    return new ExamGuidePresenter(provideBookServiceProvider.get());
  }

  private FeedbackPresenter getFeedBackPresenter() {
    return new FeedbackPresenter(provideBookServiceProvider.get());
  }

  private PasswordResetPresenter getForgetPasswordPresenter() {
    return new PasswordResetPresenter(provideBookServiceProvider.get());
  }

  private HomePresenter getHomeFragmentPresenter() {
    return new HomePresenter(provideBookServiceProvider.get());
  }

  /**
   * Named for HomeActivity, yet SplashActivity also uses it; both screens get separate
   * AppUpdatePresenter instances.
   */
  private AppUpdatePresenter getHomePresenter() {
    return new AppUpdatePresenter(provideBookServiceProvider.get());
  }

  private ExamTipsPresenter getImportantTipsPresenter() {
    return new ExamTipsPresenter(provideBookServiceProvider.get());
  }

  private UserPresenter getLoginPresenter() {
    return new UserPresenter(provideBookServiceProvider.get());
  }

  private ApiPresenter getMeFragmentPresenter() {
    return new ApiPresenter(provideBookServiceProvider.get());
  }

  private SmsPresenter getModifyPhoneNumberPresenter() {
    return new SmsPresenter(provideBookServiceProvider.get());
  }

  private ExamDetailPresenter getOrderHistoryDetailPresenter() {
    return new ExamDetailPresenter(provideBookServiceProvider.get());
  }

  private OrderHistoryPresenter getOrderHistoryPresenter() {
    return new OrderHistoryPresenter(provideBookServiceProvider.get());
  }

  private SpecialtyPresenter getPracticePresenter() {
    return new SpecialtyPresenter(provideBookServiceProvider.get());
  }

  private VideoParamsPresenter getRecordPreparePresenter() {
    return new VideoParamsPresenter(provideBookServiceProvider.get());
  }

  /**
   * Shared by RecordVideoAliActivity and RecordVideoAliWebActivity, each call giving a distinct
   * instance.
   */
  private FaceRecordPresenter getRecordVideoPresenter() {
    return new FaceRecordPresenter(provideBookServiceProvider.get());
  }

  /**
   * SignUpInformationActivity receives a ScoreDetailPresenter; the getter names here follow the
   * screen, not the presenter type.
   */
  private ScoreDetailPresenter getSignUpInfoPresenter() {
    return new ScoreDetailPresenter(provideBookServiceProvider.get());
  }

  private VideoUploadPresenter getUploadVideoPresenter() {
    return new VideoUploadPresenter(provideBookServiceProvider.get());
  }

  private UserBasicInfoPresenter getUserBasicInfoPresenter() {
    return new UserBasicInfoPresenter(provideBookServiceProvider.get());
  }

  private VideoListPresenter getVideoListPresenter() {
    return new VideoListPresenter(provideBookServiceProvider.get());
  }

  private ExamVideoPresenter getVideoPlayerPresenter() {
    return new ExamVideoPresenter(provideBookServiceProvider.get());
  }

  // Both providers are singletons; the API service is built on top of the shared OkHttpClient.
  private void initialize(final Builder builder) {
    // Order matters: the client provider must exist before the API provider is built from it.
    // DoubleCheck makes each one lazily created once and thread-safe, so every get() after the
    // first returns the same object.
    this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.provideOkHttpClient(builder.apiModule));
    // The API service takes the client provider rather than the client itself, so neither is built
    // until a presenter first needs the Api.
    this.provideBookServiceProvider = DoubleCheck.provider(ApiServiceFactory.provideApiService(builder.apiModule, provideOkHttpClientProvider));
  }

  /**
   * Each injectX method follows the same pattern: build a fresh presenter, set it on the instance,
   * and return the same instance.
   */
  private AudioTestActivity injectAudioTestActivity(AudioTestActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getAudioTestPresenter());
    return instance;
  }

  private ExamListActivity injectExamListActivity(ExamListActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getExamListPresenter());
    return instance;
  }

  private ExaminationFragment injectExaminationFragment(ExaminationFragment instance) {
    FragmentMembersInjector.injectMembers(instance, getExaminationFragmentPresenter());
    return instance;
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getFeedBackPresenter());
    return instance;
  }

  private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getForgetPasswordPresenter());
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getHomePresenter());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    FragmentMembersInjector.injectMembers(instance, getHomeFragmentPresenter());
    return instance;
  }

  private ImportantTipsActivity injectImportantTipsActivity(ImportantTipsActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getImportantTipsPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getLoginPresenter());
    return instance;
  }

  private MeFragment injectMeFragment(MeFragment instance) {
    FragmentMembersInjector.injectMembers(instance, getMeFragmentPresenter());
    return instance;
  }

  private ModifyPhoneNumberActivity injectModifyPhoneNumberActivity(ModifyPhoneNumberActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getModifyPhoneNumberPresenter());
    return instance;
  }

  private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getOrderHistoryPresenter());
    return instance;
  }

  private OrderHistoryDetailActivity injectOrderHistoryDetailActivity(OrderHistoryDetailActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getOrderHistoryDetailPresenter());
    return instance;
  }

  private PracticeActivity injectPracticeActivity(PracticeActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getPracticePresenter());
    return instance;
  }

  private RecordPrepareActivity injectRecordPrepareActivity(RecordPrepareActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getRecordPreparePresenter());
    return instance;
  }

  private RecordVideoAliActivity injectRecordVideoAliActivity(RecordVideoAliActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getRecordVideoPresenter());
    return instance;
  }

  private RecordVideoAliWebActivity injectRecordVideoAliWebActivity(
      RecordVideoAliWebActivity instance) {
    // Same presenter factory as the non-web recording screen.
    ActivityMembersInjector.injectMembers(instance, getRecordVideoPresenter());
    return instance;
  }

  private SignUpInformationActivity injectSignUpInformationActivity(
      SignUpInformationActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getSignUpInfoPresenter());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // Splash shares HomeActivity's presenter type, not its instance.
    ActivityMembersInjector.injectMembers(instance, getHomePresenter());
    return instance;
  }

  private UploadVideoActivity injectUploadVideoActivity(UploadVideoActivity instance) {
    ActivityMembersInjector.injectMembers(instance, getUploadVideoPresenter());
    // UploadVideoActivity alone also gets the raw OkHttpClient; it is the same singleton the Api
    // service was built on, so both share one connection pool and configuration.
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
    ActivityMembersInjector.injectMembers(instance, getVideoPlayerPresenter());
    return instance;
  }

  /**
   * The public inject methods only forward to the private injectors; injecting the same object
   * twice replaces its presenter with a new one.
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
   * Only ApiModule is stored; AppModule is accepted but never used by the graph.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Still rejects null even though the module is discarded.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      // A null module fails right away instead of at first use.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public AppComponent build() {
      // A missing ApiModule is replaced by a default one, so build() never fails for lack of
      // modules.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }
  }
}
