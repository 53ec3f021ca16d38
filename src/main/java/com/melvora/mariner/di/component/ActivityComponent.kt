/*
 * Declares the Dagger subcomponent that fills the @Inject members of the app's activities and
 * fragments. It is created through ApplicationComponent.plus(ActivityModule), so the caller must
 * hand in the ActivityModule instance. Its graph joins ActivityModule's bindings with those of the
 * parent's ApplicationModule and ApiModule. Bindings scoped @PerActivity are kept once per
 * ActivityComponent instance, while @Singleton ones come from the parent and are shared. The body
 * is a list of member-injection overloads, one per screen type, and Dagger generates the
 * implementation at compile time.
 */
package com.melvora.mariner.di.component

import com.melvora.mariner.activity.aboutapp.AboutAppActivity
import com.melvora.mariner.activity.advertising.AdvertisingFragment
import com.melvora.mariner.activity.advertising_info.AdvertisingInfoActivity
import com.melvora.mariner.activity.apply.ApplyActivity
import com.melvora.mariner.activity.apply_info.ApplyInfoActivity
import com.melvora.mariner.activity.auth.AuthActivity
import com.melvora.mariner.activity.bar_info.BarInfoActivity
import com.melvora.mariner.activity.building.BuildingFragment
import com.melvora.mariner.activity.company.CompanyActivity
import com.melvora.mariner.activity.datum.DatumActivity
import com.melvora.mariner.activity.dbxx.DbxxActivity
import com.melvora.mariner.activity.dbxx_qy.DbxxQyActivity
import com.melvora.mariner.activity.dialog.DialogActivity
import com.melvora.mariner.activity.dispatch.DispatchActivity
import com.melvora.mariner.activity.english_exam.EnglishExamActivity
import com.melvora.mariner.activity.fbtb.FbtbActivity
import com.melvora.mariner.activity.fingerpost.FingerpostFragment
import com.melvora.mariner.activity.forget_ps.ForgetPsActivity
import com.melvora.mariner.activity.head.HeadActivity
import com.melvora.mariner.activity.help.HelpActivity
import com.melvora.mariner.activity.home.HomeFragment
import com.melvora.mariner.activity.hot.HotFragment
import com.melvora.mariner.activity.huigu.HuiguActivity
import com.melvora.mariner.activity.hwzn.HwznActivity
import com.melvora.mariner.activity.hwzn_info.HwznInfoActivity
import com.melvora.mariner.activity.information.InformationActivity
import com.melvora.mariner.activity.integral.IntegralActivity
import com.melvora.mariner.activity.integral.MxActivity
import com.melvora.mariner.activity.intention.IntentionActivity
import com.melvora.mariner.activity.introduce.IntroduceActivity
import com.melvora.mariner.activity.jlxx.JlxxActivity
import com.melvora.mariner.activity.login_register.LoginRegisterActivity
import com.melvora.mariner.activity.main.MainActivity
import com.melvora.mariner.activity.my.MyFragment
import com.melvora.mariner.activity.my_db.MyDbActivity
import com.melvora.mariner.activity.my_db.info.DbInfoActivity
import com.melvora.mariner.activity.my_job.MyJobActivity
import com.melvora.mariner.activity.my_learn.MyLearnActivity
import com.melvora.mariner.activity.my_message.MyMessageActivity
import com.melvora.mariner.activity.my_resume.MyResumeActivity
import com.melvora.mariner.activity.my_resume_list.MyResumeListActivity
import com.melvora.mariner.activity.mytb.MyTbActivity
import com.melvora.mariner.activity.myzp.MyZpActivity
import com.melvora.mariner.activity.news.NewsFragment
import com.melvora.mariner.activity.news_info.NewsInfoActivity
import com.melvora.mariner.activity.news_list.NewsListActivity
import com.melvora.mariner.activity.open_all_vip.AllVipActivity
import com.melvora.mariner.activity.open_english_vip.EnglishVipActivity
import com.melvora.mariner.activity.openvip.OpenVipActivity
import com.melvora.mariner.activity.order.OrderActivity
import com.melvora.mariner.activity.past.PastActivity
import com.melvora.mariner.activity.past_info.PastInfoActivity
import com.melvora.mariner.activity.pay.PayActivity
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity
import com.melvora.mariner.activity.pay_yy_vip.PayYyVipActivity
import com.melvora.mariner.activity.position.PositionActivity
import com.melvora.mariner.activity.postbar.PostBarFragment
import com.melvora.mariner.activity.practice.PracticeActivity
import com.melvora.mariner.activity.problem.ProblemActivity
import com.melvora.mariner.activity.publish.PublishFragment
import com.melvora.mariner.activity.query.QueryActivity
import com.melvora.mariner.activity.qysm.QysmActivity
import com.melvora.mariner.activity.recite.ReciteActivity
import com.melvora.mariner.activity.register.RegisterActivity
import com.melvora.mariner.activity.register_company.RegisterCompanyActivity
import com.melvora.mariner.activity.register_mariner.RegisterMarinerActivity
import com.melvora.mariner.activity.research.ResearchFragment
import com.melvora.mariner.activity.resume.ResumeFragment
import com.melvora.mariner.activity.resume_info.ResumeInfoActivity
import com.melvora.mariner.activity.routine.RoutineActivity
import com.melvora.mariner.activity.sad.SadFragment
import com.melvora.mariner.activity.sad_info.SadInfoActivity
import com.melvora.mariner.activity.sad_text.SadTextActivity
import com.melvora.mariner.activity.sctk.SctkActivity
import com.melvora.mariner.activity.select_cy.SelectCyActivity
import com.melvora.mariner.activity.select_zj.SelectZjActivity
import com.melvora.mariner.activity.seniority.SeniorityActivity
import com.melvora.mariner.activity.seniority_add.SeniorityAddActivity
import com.melvora.mariner.activity.shezhi.SheZhiActivity
import com.melvora.mariner.activity.showvr.ShowVRActivity
import com.melvora.mariner.activity.simulate.SimulateActivity
import com.melvora.mariner.activity.store.StoreFragment
import com.melvora.mariner.activity.video.VideoActivity
import com.melvora.mariner.activity.video_info.VideoInfoActivity
import com.melvora.mariner.activity.vip_list.VipListActivity
import com.melvora.mariner.activity.wancheng.WanchengActivity
import com.melvora.mariner.activity.wd.WdActivity
import com.melvora.mariner.activity.wd_list.WdListActivity
import com.melvora.mariner.activity.wdct.WdctActivity
import com.melvora.mariner.activity.welcome.WelcomeActivity
import com.melvora.mariner.activity.wszl.WszlActivity
import com.melvora.mariner.activity.yykc.YykcActivity
import com.melvora.mariner.activity.zjdb.ZjdbActivity
import com.melvora.mariner.activity.zjlx.ZjlxActivity
import com.melvora.mariner.activity.zjxy.ZjxyActivity
import com.melvora.mariner.activity.ztks_info.ZtksInfoActivity
import com.melvora.mariner.di.module.ActivityModule
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.wxapi.WXEntryActivity
import com.melvora.mariner.wxapi.WXPayEntryActivity
import dagger.Subcomponent

/**
 * 负责管理Activity的生命周期，依赖于ApplicationComponent
 */
@PerActivity
@Subcomponent(modules = arrayOf(ActivityModule::class))
interface ActivityComponent {
    fun inject(activity: AboutAppActivity)
    fun inject(fragment: AdvertisingFragment)
    fun inject(activity: AdvertisingInfoActivity)
    fun inject(activity: ApplyActivity)
    fun inject(activity: ApplyInfoActivity)
    fun inject(activity: AuthActivity)
    fun inject(activity: BarInfoActivity)
    fun inject(fragment: BuildingFragment)
    fun inject(activity: CompanyActivity)
    fun inject(activity: DatumActivity)
    fun inject(activity: DbxxActivity)
    fun inject(activity: DbxxQyActivity)
    fun inject(activity: DialogActivity)
    fun inject(activity: DispatchActivity)
    fun inject(activity: EnglishExamActivity)
    fun inject(activity: FbtbActivity)
    fun inject(fragment: FingerpostFragment)
    fun inject(activity: ForgetPsActivity)
    fun inject(activity: HeadActivity)
    fun inject(activity: HelpActivity)
    fun inject(fragment: HomeFragment)
    fun inject(fragment: HotFragment)
    fun inject(activity: HuiguActivity)
    fun inject(activity: HwznActivity)
    fun inject(activity: HwznInfoActivity)
    fun inject(activity: InformationActivity)
    fun inject(activity: IntegralActivity)
    /**
     * MxActivity is imported from the integral package beside IntegralActivity. The import, not
     * this line, fixes which class the overload binds to, so moving or renaming that class means
     * changing the import above.
     */
    fun inject(activity: MxActivity)
    fun inject(activity: IntentionActivity)
    fun inject(activity: IntroduceActivity)
    fun inject(activity: JlxxActivity)
    fun inject(activity: LoginRegisterActivity)
    fun inject(activity: MainActivity)
    fun inject(fragment: MyFragment)
    fun inject(activity: MyDbActivity)
    fun inject(activity: DbInfoActivity)
    fun inject(activity: MyJobActivity)
    fun inject(activity: MyLearnActivity)
    fun inject(activity: MyMessageActivity)
    fun inject(activity: MyResumeActivity)
    /**
     * Two overloads with the same parameter type would clash and fail to compile, so each class
     * may appear only once. Check the list before adding a screen, and add its import with it.
     */
    fun inject(activity: MyResumeListActivity)
    fun inject(activity: MyTbActivity)
    fun inject(activity: MyZpActivity)
    fun inject(fragment: NewsFragment)
    fun inject(activity: NewsInfoActivity)
    fun inject(activity: NewsListActivity)
    fun inject(activity: AllVipActivity)
    fun inject(activity: EnglishVipActivity)
    fun inject(activity: OpenVipActivity)
    fun inject(activity: OrderActivity)
    fun inject(activity: PastActivity)
    fun inject(activity: PastInfoActivity)
    fun inject(activity: PayActivity)
    fun inject(activity: PayQzVipActivity)
    fun inject(activity: PayYyVipActivity)
    fun inject(activity: PositionActivity)
    fun inject(fragment: PostBarFragment)
    fun inject(activity: PracticeActivity)
    fun inject(activity: ProblemActivity)
    fun inject(fragment: PublishFragment)
    fun inject(activity: QueryActivity)
    fun inject(activity: QysmActivity)
    fun inject(activity: ReciteActivity)
    fun inject(activity: RegisterActivity)
    fun inject(activity: RegisterCompanyActivity)
    fun inject(activity: RegisterMarinerActivity)
    fun inject(fragment: ResearchFragment)
    fun inject(fragment: ResumeFragment)
    fun inject(activity: ResumeInfoActivity)
    fun inject(activity: RoutineActivity)
    fun inject(fragment: SadFragment)
    fun inject(activity: SadInfoActivity)
    /**
     * Removing an overload while its class still calls inject leaves no matching method, and
     * compilation fails. If a superclass overload still matches, the call instead injects only the
     * superclass members.
     */
    fun inject(activity: SadTextActivity)
    fun inject(activity: SctkActivity)
    fun inject(activity: SelectCyActivity)
    fun inject(activity: SelectZjActivity)
    fun inject(activity: SeniorityActivity)
    fun inject(activity: SeniorityAddActivity)
    fun inject(activity: SheZhiActivity)
    fun inject(activity: ShowVRActivity)
    fun inject(activity: SimulateActivity)
    fun inject(fragment: StoreFragment)
    fun inject(activity: VideoActivity)
    fun inject(activity: VideoInfoActivity)
    fun inject(activity: VipListActivity)
    fun inject(activity: WanchengActivity)
    fun inject(activity: WdActivity)
    fun inject(activity: WdListActivity)
    fun inject(activity: WdctActivity)
    fun inject(activity: WelcomeActivity)
    fun inject(activity: WszlActivity)
    fun inject(activity: YykcActivity)
    fun inject(activity: ZjdbActivity)
    fun inject(activity: ZjlxActivity)
    fun inject(activity: ZjxyActivity)
    /**
     * New screens follow the same pattern as this last one: import the class above and add one
     * overload taking it. No module change is needed unless the screen asks for a type the graph
     * lacks.
     */
    fun inject(activity: ZtksInfoActivity)

    /**
     * The two wxapi classes are injected the same way as the screens above. Dagger matches on the
     * parameter type only, so the different parameter names here have no effect.
     */
    fun inject(wxEntryActivity: WXEntryActivity)
    /**
     * Dagger accepts member-injection methods that return Unit or their own parameter type. Keep
     * one of those forms, since any other return type is rejected at compile time.
     */
    fun inject(wxPayEntryActivity: WXPayEntryActivity)
}
