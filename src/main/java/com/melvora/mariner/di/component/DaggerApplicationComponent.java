/*
 * Builds and holds the app's object graph in two levels. An application-level component keeps one
 * instance each of the HTTP and Retrofit builders, two Retrofit clients, three API services,
 * Preferences, MemoryCache, Mapper and the Fetcher. Each call to plus creates an activity-level
 * component that reuses those objects and adds its own Navigator, inflater, repositories,
 * interactors and presenters. Callers go through Builder (ApplicationModule required, ApiModule
 * defaulted), then call plus with an ActivityModule, then the inject overload for the screen.
 * Every provider field is wrapped in DoubleCheck, so nothing is created during wiring; each object
 * is built on its first get() and reused after that within its component.
 */
package com.melvora.mariner.di.component;

import android.app.Application;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import com.melvora.mariner.activity.aboutapp.AboutAppActivity;
import com.melvora.mariner.activity.aboutapp.AboutAppActivity_MembersInjector;
import com.melvora.mariner.activity.aboutapp.AboutAppPresenter;
import com.melvora.mariner.activity.aboutapp.AboutAppPresenter_Factory;
import com.melvora.mariner.activity.advertising.AdvertisingFragment;
import com.melvora.mariner.activity.advertising.AdvertisingFragment_MembersInjector;
import com.melvora.mariner.activity.advertising.AdvertisingPresenter;
import com.melvora.mariner.activity.advertising.AdvertisingPresenter_Factory;
import com.melvora.mariner.activity.advertising_info.AdvertisingInfoActivity;
import com.melvora.mariner.activity.advertising_info.AdvertisingInfoActivity_MembersInjector;
import com.melvora.mariner.activity.advertising_info.AdvertisingInfoPresenter;
import com.melvora.mariner.activity.advertising_info.AdvertisingInfoPresenter_Factory;
import com.melvora.mariner.activity.apply.ApplyActivity;
import com.melvora.mariner.activity.apply.ApplyActivity_MembersInjector;
import com.melvora.mariner.activity.apply.ApplyPresenter;
import com.melvora.mariner.activity.apply.ApplyPresenter_Factory;
import com.melvora.mariner.activity.apply_info.ApplyInfoActivity;
import com.melvora.mariner.activity.apply_info.ApplyInfoActivity_MembersInjector;
import com.melvora.mariner.activity.apply_info.ApplyInfoPresenter;
import com.melvora.mariner.activity.apply_info.ApplyInfoPresenter_Factory;
import com.melvora.mariner.activity.auth.AuthActivity;
import com.melvora.mariner.activity.auth.AuthActivity_MembersInjector;
import com.melvora.mariner.activity.auth.AuthPresenter;
import com.melvora.mariner.activity.auth.AuthPresenter_Factory;
import com.melvora.mariner.activity.bar_info.BarInfoActivity;
import com.melvora.mariner.activity.bar_info.BarInfoActivity_MembersInjector;
import com.melvora.mariner.activity.bar_info.BarInfoPresenter;
import com.melvora.mariner.activity.bar_info.BarInfoPresenter_Factory;
import com.melvora.mariner.activity.building.BuildingFragment;
import com.melvora.mariner.activity.building.BuildingFragment_MembersInjector;
import com.melvora.mariner.activity.building.BuildingPresenter;
import com.melvora.mariner.activity.building.BuildingPresenter_Factory;
import com.melvora.mariner.activity.company.CompanyActivity;
import com.melvora.mariner.activity.company.CompanyActivity_MembersInjector;
import com.melvora.mariner.activity.company.CompanyPresenter;
import com.melvora.mariner.activity.company.CompanyPresenter_Factory;
import com.melvora.mariner.activity.datum.DatumActivity;
import com.melvora.mariner.activity.datum.DatumActivity_MembersInjector;
import com.melvora.mariner.activity.datum.DatumPresenter;
import com.melvora.mariner.activity.datum.DatumPresenter_Factory;
import com.melvora.mariner.activity.dbxx.DbxxActivity;
import com.melvora.mariner.activity.dbxx.DbxxActivity_MembersInjector;
import com.melvora.mariner.activity.dbxx.DbxxPresenter;
import com.melvora.mariner.activity.dbxx.DbxxPresenter_Factory;
import com.melvora.mariner.activity.dbxx_qy.DbxxQyActivity;
import com.melvora.mariner.activity.dbxx_qy.DbxxQyActivity_MembersInjector;
import com.melvora.mariner.activity.dbxx_qy.DbxxQyPresenter;
import com.melvora.mariner.activity.dbxx_qy.DbxxQyPresenter_Factory;
import com.melvora.mariner.activity.dialog.DialogActivity;
import com.melvora.mariner.activity.dialog.DialogActivity_MembersInjector;
import com.melvora.mariner.activity.dialog.DialogPresenter;
import com.melvora.mariner.activity.dialog.DialogPresenter_Factory;
import com.melvora.mariner.activity.dispatch.DispatchActivity;
import com.melvora.mariner.activity.dispatch.DispatchActivity_MembersInjector;
import com.melvora.mariner.activity.dispatch.DispatchPresenter;
import com.melvora.mariner.activity.dispatch.DispatchPresenter_Factory;
import com.melvora.mariner.activity.english_exam.EnglishExamActivity;
import com.melvora.mariner.activity.english_exam.EnglishExamActivity_MembersInjector;
import com.melvora.mariner.activity.english_exam.EnglishExamPresenter;
import com.melvora.mariner.activity.english_exam.EnglishExamPresenter_Factory;
import com.melvora.mariner.activity.fbtb.FbtbActivity;
import com.melvora.mariner.activity.fbtb.FbtbActivity_MembersInjector;
import com.melvora.mariner.activity.fbtb.FbtbPresenter;
import com.melvora.mariner.activity.fbtb.FbtbPresenter_Factory;
import com.melvora.mariner.activity.fingerpost.FingerpostFragment;
import com.melvora.mariner.activity.fingerpost.FingerpostFragment_MembersInjector;
import com.melvora.mariner.activity.fingerpost.FingerpostPresenter;
import com.melvora.mariner.activity.fingerpost.FingerpostPresenter_Factory;
import com.melvora.mariner.activity.forget_ps.ForgetPsActivity;
import com.melvora.mariner.activity.forget_ps.ForgetPsActivity_MembersInjector;
import com.melvora.mariner.activity.forget_ps.ForgetPsPresenter;
import com.melvora.mariner.activity.forget_ps.ForgetPsPresenter_Factory;
import com.melvora.mariner.activity.head.HeadActivity;
import com.melvora.mariner.activity.head.HeadActivity_MembersInjector;
import com.melvora.mariner.activity.head.HeadPresenter;
import com.melvora.mariner.activity.head.HeadPresenter_Factory;
import com.melvora.mariner.activity.help.HelpActivity;
import com.melvora.mariner.activity.help.HelpActivity_MembersInjector;
import com.melvora.mariner.activity.help.HelpPresenter;
import com.melvora.mariner.activity.help.HelpPresenter_Factory;
import com.melvora.mariner.activity.home.HomeFragment;
import com.melvora.mariner.activity.home.HomeFragment_MembersInjector;
import com.melvora.mariner.activity.home.HomePresenter;
import com.melvora.mariner.activity.home.HomePresenter_Factory;
import com.melvora.mariner.activity.hot.HotFragment;
import com.melvora.mariner.activity.hot.HotFragment_MembersInjector;
import com.melvora.mariner.activity.hot.HotPresenter;
import com.melvora.mariner.activity.hot.HotPresenter_Factory;
import com.melvora.mariner.activity.huigu.HuiguActivity;
import com.melvora.mariner.activity.huigu.HuiguActivity_MembersInjector;
import com.melvora.mariner.activity.huigu.HuiguPresenter;
import com.melvora.mariner.activity.huigu.HuiguPresenter_Factory;
import com.melvora.mariner.activity.hwzn.HwznActivity;
import com.melvora.mariner.activity.hwzn.HwznActivity_MembersInjector;
import com.melvora.mariner.activity.hwzn.HwznPresenter;
import com.melvora.mariner.activity.hwzn.HwznPresenter_Factory;
import com.melvora.mariner.activity.hwzn_info.HwznInfoActivity;
import com.melvora.mariner.activity.hwzn_info.HwznInfoActivity_MembersInjector;
import com.melvora.mariner.activity.hwzn_info.HwznInfoPresenter;
import com.melvora.mariner.activity.hwzn_info.HwznInfoPresenter_Factory;
import com.melvora.mariner.activity.information.InformationActivity;
import com.melvora.mariner.activity.information.InformationActivity_MembersInjector;
import com.melvora.mariner.activity.information.InformationPresenter;
import com.melvora.mariner.activity.information.InformationPresenter_Factory;
import com.melvora.mariner.activity.integral.IntegralActivity;
import com.melvora.mariner.activity.integral.IntegralActivity_MembersInjector;
import com.melvora.mariner.activity.integral.IntegralPresenter;
import com.melvora.mariner.activity.integral.IntegralPresenter_Factory;
import com.melvora.mariner.activity.integral.MxActivity;
import com.melvora.mariner.activity.integral.MxActivity_MembersInjector;
import com.melvora.mariner.activity.integral.MxPresenter;
import com.melvora.mariner.activity.integral.MxPresenter_Factory;
import com.melvora.mariner.activity.intention.IntentionActivity;
import com.melvora.mariner.activity.intention.IntentionActivity_MembersInjector;
import com.melvora.mariner.activity.intention.IntentionPresenter;
import com.melvora.mariner.activity.intention.IntentionPresenter_Factory;
import com.melvora.mariner.activity.introduce.IntroduceActivity;
import com.melvora.mariner.activity.introduce.IntroduceActivity_MembersInjector;
import com.melvora.mariner.activity.introduce.IntroducePresenter;
import com.melvora.mariner.activity.introduce.IntroducePresenter_Factory;
import com.melvora.mariner.activity.jlxx.JlxxActivity;
import com.melvora.mariner.activity.jlxx.JlxxActivity_MembersInjector;
import com.melvora.mariner.activity.jlxx.JlxxPresenter;
import com.melvora.mariner.activity.jlxx.JlxxPresenter_Factory;
import com.melvora.mariner.activity.login_register.LoginRegisterActivity;
import com.melvora.mariner.activity.login_register.LoginRegisterActivity_MembersInjector;
import com.melvora.mariner.activity.login_register.LoginRegisterPresenter;
import com.melvora.mariner.activity.login_register.LoginRegisterPresenter_Factory;
import com.melvora.mariner.activity.main.MainActivity;
import com.melvora.mariner.activity.main.MainActivity_MembersInjector;
import com.melvora.mariner.activity.main.MainPresenter;
import com.melvora.mariner.activity.main.MainPresenter_Factory;
import com.melvora.mariner.activity.my.MyFragment;
import com.melvora.mariner.activity.my.MyFragment_MembersInjector;
import com.melvora.mariner.activity.my.MyPresenter;
import com.melvora.mariner.activity.my.MyPresenter_Factory;
import com.melvora.mariner.activity.my_db.MyDbActivity;
import com.melvora.mariner.activity.my_db.MyDbActivity_MembersInjector;
import com.melvora.mariner.activity.my_db.MyDbPresenter;
import com.melvora.mariner.activity.my_db.MyDbPresenter_Factory;
import com.melvora.mariner.activity.my_db.info.DbInfoActivity;
import com.melvora.mariner.activity.my_db.info.DbInfoActivity_MembersInjector;
import com.melvora.mariner.activity.my_db.info.DbInfoPresenter;
import com.melvora.mariner.activity.my_db.info.DbInfoPresenter_Factory;
import com.melvora.mariner.activity.my_job.MyJobActivity;
import com.melvora.mariner.activity.my_job.MyJobActivity_MembersInjector;
import com.melvora.mariner.activity.my_job.MyJobPresenter;
import com.melvora.mariner.activity.my_job.MyJobPresenter_Factory;
import com.melvora.mariner.activity.my_learn.MyLearnActivity;
import com.melvora.mariner.activity.my_learn.MyLearnActivity_MembersInjector;
import com.melvora.mariner.activity.my_learn.MyLearnPresenter;
import com.melvora.mariner.activity.my_learn.MyLearnPresenter_Factory;
import com.melvora.mariner.activity.my_message.MyMessageActivity;
import com.melvora.mariner.activity.my_message.MyMessageActivity_MembersInjector;
import com.melvora.mariner.activity.my_message.MyMessagePresenter;
import com.melvora.mariner.activity.my_message.MyMessagePresenter_Factory;
import com.melvora.mariner.activity.my_resume.MyResumeActivity;
import com.melvora.mariner.activity.my_resume.MyResumeActivity_MembersInjector;
import com.melvora.mariner.activity.my_resume.MyResumePresenter;
import com.melvora.mariner.activity.my_resume.MyResumePresenter_Factory;
import com.melvora.mariner.activity.my_resume_list.MyResumeListActivity;
import com.melvora.mariner.activity.my_resume_list.MyResumeListActivity_MembersInjector;
import com.melvora.mariner.activity.my_resume_list.MyResumeListPresenter;
import com.melvora.mariner.activity.my_resume_list.MyResumeListPresenter_Factory;
import com.melvora.mariner.activity.mytb.MyTbActivity;
import com.melvora.mariner.activity.mytb.MyTbActivity_MembersInjector;
import com.melvora.mariner.activity.mytb.MyTbPresenter;
import com.melvora.mariner.activity.mytb.MyTbPresenter_Factory;
import com.melvora.mariner.activity.myzp.MyZpActivity;
import com.melvora.mariner.activity.myzp.MyZpActivity_MembersInjector;
import com.melvora.mariner.activity.myzp.MyZpPresenter;
import com.melvora.mariner.activity.myzp.MyZpPresenter_Factory;
import com.melvora.mariner.activity.news.NewsFragment;
import com.melvora.mariner.activity.news.NewsFragment_MembersInjector;
import com.melvora.mariner.activity.news.NewsPresenter;
import com.melvora.mariner.activity.news.NewsPresenter_Factory;
import com.melvora.mariner.activity.news_info.NewsInfoActivity;
import com.melvora.mariner.activity.news_info.NewsInfoActivity_MembersInjector;
import com.melvora.mariner.activity.news_info.NewsInfoPresenter;
import com.melvora.mariner.activity.news_info.NewsInfoPresenter_Factory;
import com.melvora.mariner.activity.news_list.NewsListActivity;
import com.melvora.mariner.activity.news_list.NewsListActivity_MembersInjector;
import com.melvora.mariner.activity.news_list.NewsListPresenter;
import com.melvora.mariner.activity.news_list.NewsListPresenter_Factory;
import com.melvora.mariner.activity.open_all_vip.AllVipActivity;
import com.melvora.mariner.activity.open_all_vip.AllVipActivity_MembersInjector;
import com.melvora.mariner.activity.open_all_vip.AllVipPresenter;
import com.melvora.mariner.activity.open_all_vip.AllVipPresenter_Factory;
import com.melvora.mariner.activity.open_english_vip.EnglishVipActivity;
import com.melvora.mariner.activity.open_english_vip.EnglishVipActivity_MembersInjector;
import com.melvora.mariner.activity.open_english_vip.EnglishVipPresenter;
import com.melvora.mariner.activity.open_english_vip.EnglishVipPresenter_Factory;
import com.melvora.mariner.activity.openvip.OpenVipActivity;
import com.melvora.mariner.activity.openvip.OpenVipActivity_MembersInjector;
import com.melvora.mariner.activity.openvip.OpenVipPresenter_Factory;
import com.melvora.mariner.activity.order.OrderActivity;
import com.melvora.mariner.activity.order.OrderActivity_MembersInjector;
import com.melvora.mariner.activity.order.OrderPresenter;
import com.melvora.mariner.activity.order.OrderPresenter_Factory;
import com.melvora.mariner.activity.past.PastActivity;
import com.melvora.mariner.activity.past.PastActivity_MembersInjector;
import com.melvora.mariner.activity.past.PastPresenter;
import com.melvora.mariner.activity.past.PastPresenter_Factory;
import com.melvora.mariner.activity.past_info.PastInfoActivity;
import com.melvora.mariner.activity.past_info.PastInfoActivity_MembersInjector;
import com.melvora.mariner.activity.past_info.PastInfoPresenter;
import com.melvora.mariner.activity.past_info.PastInfoPresenter_Factory;
import com.melvora.mariner.activity.pay.PayActivity;
import com.melvora.mariner.activity.pay.PayActivity_MembersInjector;
import com.melvora.mariner.activity.pay.PayPresenter;
import com.melvora.mariner.activity.pay.PayPresenter_Factory;
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity;
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity_MembersInjector;
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipPresenter;
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipPresenter_Factory;
import com.melvora.mariner.activity.pay_yy_vip.PayYyVipActivity;
import com.melvora.mariner.activity.pay_yy_vip.PayYyVipActivity_MembersInjector;
import com.melvora.mariner.activity.pay_yy_vip.PayYyVipPresenter;
import com.melvora.mariner.activity.pay_yy_vip.PayYyVipPresenter_Factory;
import com.melvora.mariner.activity.position.PositionActivity;
import com.melvora.mariner.activity.position.PositionActivity_MembersInjector;
import com.melvora.mariner.activity.position.PositionPresenter;
import com.melvora.mariner.activity.position.PositionPresenter_Factory;
import com.melvora.mariner.activity.postbar.PostBarFragment;
import com.melvora.mariner.activity.postbar.PostBarFragment_MembersInjector;
import com.melvora.mariner.activity.postbar.PostBarPresenter;
import com.melvora.mariner.activity.postbar.PostBarPresenter_Factory;
import com.melvora.mariner.activity.practice.PracticeActivity;
import com.melvora.mariner.activity.practice.PracticeActivity_MembersInjector;
import com.melvora.mariner.activity.practice.PracticePresenter;
import com.melvora.mariner.activity.practice.PracticePresenter_Factory;
import com.melvora.mariner.activity.problem.ProblemActivity;
import com.melvora.mariner.activity.problem.ProblemActivity_MembersInjector;
import com.melvora.mariner.activity.problem.ProblemPresenter;
import com.melvora.mariner.activity.problem.ProblemPresenter_Factory;
import com.melvora.mariner.activity.publish.PublishFragment;
import com.melvora.mariner.activity.publish.PublishFragment_MembersInjector;
import com.melvora.mariner.activity.publish.PublishPresenter;
import com.melvora.mariner.activity.publish.PublishPresenter_Factory;
import com.melvora.mariner.activity.query.QueryActivity;
import com.melvora.mariner.activity.query.QueryActivity_MembersInjector;
import com.melvora.mariner.activity.query.QueryPresenter;
import com.melvora.mariner.activity.query.QueryPresenter_Factory;
import com.melvora.mariner.activity.qysm.QysmActivity;
import com.melvora.mariner.activity.qysm.QysmActivity_MembersInjector;
import com.melvora.mariner.activity.qysm.QysmPresenter;
import com.melvora.mariner.activity.qysm.QysmPresenter_Factory;
import com.melvora.mariner.activity.recite.ReciteActivity;
import com.melvora.mariner.activity.recite.ReciteActivity_MembersInjector;
import com.melvora.mariner.activity.recite.RecitePresenter;
import com.melvora.mariner.activity.recite.RecitePresenter_Factory;
import com.melvora.mariner.activity.register.RegisterActivity;
import com.melvora.mariner.activity.register.RegisterActivity_MembersInjector;
import com.melvora.mariner.activity.register.RegisterPresenter;
import com.melvora.mariner.activity.register.RegisterPresenter_Factory;
import com.melvora.mariner.activity.register_company.RegisterCompanyActivity;
import com.melvora.mariner.activity.register_company.RegisterCompanyActivity_MembersInjector;
import com.melvora.mariner.activity.register_company.RegisterCompanyPresenter;
import com.melvora.mariner.activity.register_company.RegisterCompanyPresenter_Factory;
import com.melvora.mariner.activity.register_mariner.RegisterMarinerActivity;
import com.melvora.mariner.activity.register_mariner.RegisterMarinerActivity_MembersInjector;
import com.melvora.mariner.activity.register_mariner.RegisterMarinerPresenter;
import com.melvora.mariner.activity.register_mariner.RegisterMarinerPresenter_Factory;
import com.melvora.mariner.activity.research.ResearchFragment;
import com.melvora.mariner.activity.research.ResearchFragment_MembersInjector;
import com.melvora.mariner.activity.research.ResearchPresenter;
import com.melvora.mariner.activity.research.ResearchPresenter_Factory;
import com.melvora.mariner.activity.resume.ResumeFragment;
import com.melvora.mariner.activity.resume.ResumeFragment_MembersInjector;
import com.melvora.mariner.activity.resume.ResumePresenter;
import com.melvora.mariner.activity.resume.ResumePresenter_Factory;
import com.melvora.mariner.activity.resume_info.ResumeInfoActivity;
import com.melvora.mariner.activity.resume_info.ResumeInfoActivity_MembersInjector;
import com.melvora.mariner.activity.resume_info.ResumeInfoPresenter;
import com.melvora.mariner.activity.resume_info.ResumeInfoPresenter_Factory;
import com.melvora.mariner.activity.routine.RoutineActivity;
import com.melvora.mariner.activity.routine.RoutineActivity_MembersInjector;
import com.melvora.mariner.activity.routine.RoutinePresenter;
import com.melvora.mariner.activity.routine.RoutinePresenter_Factory;
import com.melvora.mariner.activity.sad.SadFragment;
import com.melvora.mariner.activity.sad.SadFragment_MembersInjector;
import com.melvora.mariner.activity.sad.SadPresenter;
import com.melvora.mariner.activity.sad.SadPresenter_Factory;
import com.melvora.mariner.activity.sad_info.SadInfoActivity;
import com.melvora.mariner.activity.sad_info.SadInfoActivity_MembersInjector;
import com.melvora.mariner.activity.sad_info.SadInfoPresenter;
import com.melvora.mariner.activity.sad_info.SadInfoPresenter_Factory;
import com.melvora.mariner.activity.sad_text.SadTextActivity;
import com.melvora.mariner.activity.sad_text.SadTextActivity_MembersInjector;
import com.melvora.mariner.activity.sad_text.SadTextPresenter;
import com.melvora.mariner.activity.sad_text.SadTextPresenter_Factory;
import com.melvora.mariner.activity.sctk.SctkActivity;
import com.melvora.mariner.activity.sctk.SctkActivity_MembersInjector;
import com.melvora.mariner.activity.sctk.SctkPresenter;
import com.melvora.mariner.activity.sctk.SctkPresenter_Factory;
import com.melvora.mariner.activity.select_cy.SelectCyActivity;
import com.melvora.mariner.activity.select_cy.SelectCyActivity_MembersInjector;
import com.melvora.mariner.activity.select_cy.SelectCyPresenter;
import com.melvora.mariner.activity.select_cy.SelectCyPresenter_Factory;
import com.melvora.mariner.activity.select_zj.SelectZjActivity;
import com.melvora.mariner.activity.select_zj.SelectZjActivity_MembersInjector;
import com.melvora.mariner.activity.select_zj.SelectZjPresenter;
import com.melvora.mariner.activity.select_zj.SelectZjPresenter_Factory;
import com.melvora.mariner.activity.seniority.SeniorityActivity;
import com.melvora.mariner.activity.seniority.SeniorityActivity_MembersInjector;
import com.melvora.mariner.activity.seniority.SeniorityPresenter;
import com.melvora.mariner.activity.seniority.SeniorityPresenter_Factory;
import com.melvora.mariner.activity.seniority_add.SeniorityAddActivity;
import com.melvora.mariner.activity.seniority_add.SeniorityAddActivity_MembersInjector;
import com.melvora.mariner.activity.seniority_add.SeniorityAddPresenter;
import com.melvora.mariner.activity.seniority_add.SeniorityAddPresenter_Factory;
import com.melvora.mariner.activity.shezhi.SheZhiActivity;
import com.melvora.mariner.activity.shezhi.SheZhiActivity_MembersInjector;
import com.melvora.mariner.activity.shezhi.SheZhiPresenter;
import com.melvora.mariner.activity.shezhi.SheZhiPresenter_Factory;
import com.melvora.mariner.activity.showvr.ShowVRActivity;
import com.melvora.mariner.activity.showvr.ShowVRActivity_MembersInjector;
import com.melvora.mariner.activity.showvr.ShowVRPresenter;
import com.melvora.mariner.activity.showvr.ShowVRPresenter_Factory;
import com.melvora.mariner.activity.simulate.SimulateActivity;
import com.melvora.mariner.activity.simulate.SimulateActivity_MembersInjector;
import com.melvora.mariner.activity.simulate.SimulatePresenter;
import com.melvora.mariner.activity.simulate.SimulatePresenter_Factory;
import com.melvora.mariner.activity.store.StoreFragment;
import com.melvora.mariner.activity.store.StoreFragment_MembersInjector;
import com.melvora.mariner.activity.store.StorePresenter;
import com.melvora.mariner.activity.store.StorePresenter_Factory;
import com.melvora.mariner.activity.video.VideoActivity;
import com.melvora.mariner.activity.video.VideoActivity_MembersInjector;
import com.melvora.mariner.activity.video.VideoPresenter;
import com.melvora.mariner.activity.video.VideoPresenter_Factory;
import com.melvora.mariner.activity.video_info.VideoInfoActivity;
import com.melvora.mariner.activity.video_info.VideoInfoActivity_MembersInjector;
import com.melvora.mariner.activity.video_info.VideoInfoPresenter;
import com.melvora.mariner.activity.video_info.VideoInfoPresenter_Factory;
import com.melvora.mariner.activity.vip_list.VipListActivity;
import com.melvora.mariner.activity.vip_list.VipListActivity_MembersInjector;
import com.melvora.mariner.activity.vip_list.VipListPresenter;
import com.melvora.mariner.activity.vip_list.VipListPresenter_Factory;
import com.melvora.mariner.activity.wancheng.WanchengActivity;
import com.melvora.mariner.activity.wancheng.WanchengActivity_MembersInjector;
import com.melvora.mariner.activity.wancheng.WanchengPresenter;
import com.melvora.mariner.activity.wancheng.WanchengPresenter_Factory;
import com.melvora.mariner.activity.wd.WdActivity;
import com.melvora.mariner.activity.wd.WdActivity_MembersInjector;
import com.melvora.mariner.activity.wd.WdPresenter;
import com.melvora.mariner.activity.wd.WdPresenter_Factory;
import com.melvora.mariner.activity.wd_list.WdListActivity;
import com.melvora.mariner.activity.wd_list.WdListActivity_MembersInjector;
import com.melvora.mariner.activity.wd_list.WdListPresenter;
import com.melvora.mariner.activity.wd_list.WdListPresenter_Factory;
import com.melvora.mariner.activity.wdct.WdctActivity;
import com.melvora.mariner.activity.wdct.WdctActivity_MembersInjector;
import com.melvora.mariner.activity.wdct.WdctPresenter;
import com.melvora.mariner.activity.wdct.WdctPresenter_Factory;
import com.melvora.mariner.activity.welcome.WelcomeActivity;
import com.melvora.mariner.activity.welcome.WelcomeActivity_MembersInjector;
import com.melvora.mariner.activity.welcome.WelcomePresenter;
import com.melvora.mariner.activity.welcome.WelcomePresenter_Factory;
import com.melvora.mariner.activity.wszl.WszlActivity;
import com.melvora.mariner.activity.wszl.WszlActivity_MembersInjector;
import com.melvora.mariner.activity.wszl.WszlPresenter;
import com.melvora.mariner.activity.wszl.WszlPresenter_Factory;
import com.melvora.mariner.activity.yykc.YykcActivity;
import com.melvora.mariner.activity.yykc.YykcActivity_MembersInjector;
import com.melvora.mariner.activity.yykc.YykcPresenter;
import com.melvora.mariner.activity.yykc.YykcPresenter_Factory;
import com.melvora.mariner.activity.zjdb.ZjdbActivity;
import com.melvora.mariner.activity.zjdb.ZjdbActivity_MembersInjector;
import com.melvora.mariner.activity.zjdb.ZjdbPresenter;
import com.melvora.mariner.activity.zjdb.ZjdbPresenter_Factory;
import com.melvora.mariner.activity.zjlx.ZjlxActivity;
import com.melvora.mariner.activity.zjlx.ZjlxActivity_MembersInjector;
import com.melvora.mariner.activity.zjlx.ZjlxPresenter;
import com.melvora.mariner.activity.zjlx.ZjlxPresenter_Factory;
import com.melvora.mariner.activity.zjxy.ZjxyActivity;
import com.melvora.mariner.activity.zjxy.ZjxyActivity_MembersInjector;
import com.melvora.mariner.activity.zjxy.ZjxyPresenter;
import com.melvora.mariner.activity.zjxy.ZjxyPresenter_Factory;
import com.melvora.mariner.activity.ztks_info.ZtksInfoActivity;
import com.melvora.mariner.activity.ztks_info.ZtksInfoActivity_MembersInjector;
import com.melvora.mariner.activity.ztks_info.ZtksInfoPresenter;
import com.melvora.mariner.activity.ztks_info.ZtksInfoPresenter_Factory;
import com.melvora.mariner.data.cache.MemoryCache;
import com.melvora.mariner.data.cache.MemoryCache_Factory;
import com.melvora.mariner.data.mapper.Mapper;
import com.melvora.mariner.data.network.AuthApiService;
import com.melvora.mariner.data.network.ShotApiService;
import com.melvora.mariner.data.network.TokenInterceptor;
import com.melvora.mariner.data.network.UserApiService;
import com.melvora.mariner.data.pref.Preferences;
import com.melvora.mariner.data.pref.Preferences_Factory;
import com.melvora.mariner.di.module.ActivityModule;
import com.melvora.mariner.di.module.ActivityModule_ProvideShotRepositoryFactory;
import com.melvora.mariner.di.module.ActivityModule_ProvideUserRepositoryFactory;
import com.melvora.mariner.di.module.ActivityModule_ProvidesActivityFactory;
import com.melvora.mariner.di.module.ActivityModule_ProvidesFragmentManagerFactory;
import com.melvora.mariner.di.module.ActivityModule_ProvidesLayoutInflaterFactory;
import com.melvora.mariner.di.module.ApiModule;
import com.melvora.mariner.di.module.ApiModule_AuthEndpointFactory;
import com.melvora.mariner.di.module.ApiModule_InterceptorFactory;
import com.melvora.mariner.di.module.ApiModule_ProvideAuthApiServiceFactory;
import com.melvora.mariner.di.module.ApiModule_ProvideCompositeDisposableFactory;
import com.melvora.mariner.di.module.ApiModule_ProvideOkHttpBuilderFactory;
import com.melvora.mariner.di.module.ApiModule_ProvideRetrofitBuilderFactory;
import com.melvora.mariner.di.module.ApiModule_ProvideShotApiServiceFactory;
import com.melvora.mariner.di.module.ApiModule_ProvideShotRetrofitFactory;
import com.melvora.mariner.di.module.ApiModule_ProvideUserApiServiceFactory;
import com.melvora.mariner.di.module.ApiModule_ProvideUserRetrofitFactory;
import com.melvora.mariner.di.module.ApiModule_ShotEndpointFactory;
import com.melvora.mariner.di.module.ApplicationModule;
import com.melvora.mariner.di.module.ApplicationModule_ProvideApplicationFactory;
import com.melvora.mariner.di.module.ApplicationModule_ProvideMapperFactory;
import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.fetcher.Fetcher_Factory;
import com.melvora.mariner.domain.interactor.CommentInteractor;
import com.melvora.mariner.domain.interactor.CommentInteractor_Factory;
import com.melvora.mariner.domain.interactor.ShotLikeInteractor;
import com.melvora.mariner.domain.interactor.ShotLikeInteractor_Factory;
import com.melvora.mariner.domain.interactor.ShotListInteractor;
import com.melvora.mariner.domain.interactor.ShotListInteractor_Factory;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.domain.interactor.UserInteractor_Factory;
import com.melvora.mariner.domain.repository.ShotRepository;
import com.melvora.mariner.domain.repository.UserRepository;
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;
import com.melvora.mariner.presentation.navigation.Navigator_Factory;
import com.melvora.mariner.wxapi.WXEntryActivity;
import com.melvora.mariner.wxapi.WXEntryActivity_MembersInjector;
import com.melvora.mariner.wxapi.WXEntryPresenter;
import com.melvora.mariner.wxapi.WXEntryPresenter_Factory;
import com.melvora.mariner.wxapi.WXPayEntryActivity;
import com.melvora.mariner.wxapi.WXPayEntryActivity_MembersInjector;
import com.melvora.mariner.wxapi.WXPayEntryPresenter;
import com.melvora.mariner.wxapi.WXPayEntryPresenter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-scoped root of the graph. Its sixteen Provider fields are assigned once, in
 * initialize, and never reassigned. Every ActivityComponentImpl made by plus is an inner instance
 * that reads these same fields, so all activity components share one Preferences, one MemoryCache,
 * one Fetcher, one pair of Retrofit clients and so on for the life of this object. A second
 * DaggerApplicationComponent, even one built from the same Builder, has its own caches and shares
 * none of these instances.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * One OkHttpClient.Builder, passed to both the user and the shot Retrofit factories. DoubleCheck
   * returns the same object to both, so any setting one factory places on this builder is present
   * on the object the other factory receives.
   */
  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  /**
   * TokenInterceptor built from Preferences. Of the two Retrofit factories, only the shot one is
   * handed this provider.
   */
  private Provider<TokenInterceptor> interceptorProvider;

  /**
   * One Retrofit.Builder, shared by both Retrofit factories in the same way as the OkHttp builder.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  /**
   * Base address string for the user Retrofit, supplied by ApiModule. Both endpoints are plain
   * String bindings, so the only thing that separates this one from shotEndpointProvider is the
   * ApiModule method behind its factory.
   */
  private Provider<String> authEndpointProvider;

  /**
   * Retrofit assembled from the two shared builders and the auth endpoint. In this class its only
   * consumer is the AuthApiService factory.
   */
  private Provider<Retrofit> provideUserRetrofitProvider;

  /**
   * AuthApiService created from the user Retrofit. The activity component reads it only when it
   * builds a UserRepository.
   */
  private Provider<AuthApiService> provideAuthApiServiceProvider;

  /**
   * The Application held by ApplicationModule. In this class Preferences is its only consumer.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Preferences built from the Application. The same object goes to the TokenInterceptor and to
   * every UserRepository of every activity component, so all of them share whatever state it
   * holds.
   */
  private Provider<Preferences> preferencesProvider;

  /**
   * Base address string for the shot Retrofit, also from ApiModule.
   */
  private Provider<String> shotEndpointProvider;

  /**
   * Retrofit assembled from the shared builders, the TokenInterceptor and the shot endpoint. Both
   * UserApiService and ShotApiService are created from this one cached instance.
   */
  private Provider<Retrofit> provideShotRetrofitProvider;

  /**
   * UserApiService, created from the shot Retrofit, the one built with the TokenInterceptor.
   * UserRepository receives it alongside AuthApiService.
   */
  private Provider<UserApiService> provideUserApiServiceProvider;

  /**
   * One MemoryCache with no dependencies. The UserRepository and the ShotRepository of every
   * activity component all receive this same instance.
   */
  private Provider<MemoryCache> memoryCacheProvider;

  /**
   * Mapper from ApplicationModule. It is shared by both repository kinds in every activity
   * component, in the same way as the cache.
   */
  private Provider<Mapper> provideMapperProvider;

  /**
   * CompositeDisposable from ApiModule. The only factory that receives this provider is the
   * Fetcher's.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * Fetcher built around the shared CompositeDisposable. It is application-scoped, so every
   * presenter that takes a Fetcher, in any activity component, receives this single object.
   */
  private Provider<Fetcher> fetcherProvider;

  /**
   * ShotApiService from the shot Retrofit. Only the ShotRepository factory in
   * ActivityComponentImpl reads it.
   */
  private Provider<ShotApiService> provideShotApiServiceProvider;

  /**
   * Private, so instances come only from Builder.build. By then applicationModule has passed its
   * requirement check and apiModule holds either the caller's module or a default one, which
   * initialize relies on.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new Builder with both modules unset; builders are not shared or reused by
   * this class.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the application-level providers. Order matters: each create call receives the current
   * values of the provider fields it depends on. A field that had not been assigned yet would be
   * passed as null and kept inside that factory. So preferencesProvider comes before
   * interceptorProvider, which comes before provideShotRetrofitProvider, and
   * provideShotRetrofitProvider comes before both services made from it. The field declarations
   * above follow a different order, which has no effect.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck wraps the factory so it runs only on the first get(); later calls return the
    // stored builder. Its double-checked locking means concurrent first calls still end up with
    // one instance. If the factory throws, nothing is stored and the next get() tries again.
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitBuilderFactory.create(builder.apiModule));

    // Assigned before either Retrofit provider because both take it as an argument.
    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpBuilderFactory.create(builder.apiModule));

    // The auth endpoint string is needed only by the user Retrofit below.
    this.authEndpointProvider =
        DoubleCheck.provider(ApiModule_AuthEndpointFactory.create(builder.apiModule));

    // Unlike the shot Retrofit further down, this factory is not handed interceptorProvider. It
    // needs only the two builders and the auth endpoint, which is why it can be assigned before
    // Preferences and the interceptor exist.
    this.provideUserRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideUserRetrofitFactory.create(
                builder.apiModule,
                provideRetrofitBuilderProvider,
                provideOkHttpBuilderProvider,
                authEndpointProvider));

    // AuthApiService depends only on the user Retrofit. Its first get() therefore forces the user
    // Retrofit into existence, and through it both builders and the auth endpoint.
    this.provideAuthApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideAuthApiServiceFactory.create(
                builder.apiModule, provideUserRetrofitProvider));

    // Application comes straight from ApplicationModule. build() refuses to finish without that
    // module, so builder.applicationModule is non-null here.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    // Must be assigned before interceptorProvider, which receives it.
    this.preferencesProvider =
        DoubleCheck.provider(Preferences_Factory.create(provideApplicationProvider));

    // The interceptor depends on Preferences, which depends on Application. The first get() on
    // this provider creates all three; later gets return the cached interceptor.
    this.interceptorProvider =
        DoubleCheck.provider(ApiModule_InterceptorFactory.create(builder.apiModule, preferencesProvider));

    // Shot endpoint string, consumed only by the shot Retrofit factory.
    this.shotEndpointProvider =
        DoubleCheck.provider(ApiModule_ShotEndpointFactory.create(builder.apiModule));

    // Takes interceptorProvider, so it has to follow the assignment above. It also receives the
    // same two builder providers as the user Retrofit, so both clients start from one shared
    // OkHttpClient.Builder and one shared Retrofit.Builder.
    this.provideShotRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideShotRetrofitFactory.create(
                builder.apiModule,
                provideRetrofitBuilderProvider,
                provideOkHttpBuilderProvider,
                interceptorProvider,
                shotEndpointProvider));

    // UserApiService is made from the shot Retrofit. Its first get() builds that Retrofit, which
    // needs the two builders, the interceptor (and through it Preferences and Application) and the
    // shot endpoint. Objects already built for the user Retrofit, such as the builders, are reused
    // rather than rebuilt.
    this.provideUserApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideUserApiServiceFactory.create(
                builder.apiModule, provideShotRetrofitProvider));

    // MemoryCache has no module method and no dependencies, so its factory takes no arguments.
    this.memoryCacheProvider = DoubleCheck.provider(MemoryCache_Factory.create());

    // Mapper comes from ApplicationModule, the same module that supplies Application.
    this.provideMapperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMapperFactory.create(builder.applicationModule));

    // Assigned before fetcherProvider, whose factory takes it.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCompositeDisposableFactory.create(builder.apiModule));

    // One Fetcher for the whole application component, wrapping the cached CompositeDisposable.
    this.fetcherProvider =
        DoubleCheck.provider(Fetcher_Factory.create(provideCompositeDisposableProvider));

    // ShotApiService reuses the same shot Retrofit as UserApiService. It is assigned last, which
    // is fine: no application-level provider depends on it, and ActivityComponentImpl only reads
    // it when building a ShotRepository.
    this.provideShotApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideShotApiServiceFactory.create(
                builder.apiModule, provideShotRetrofitProvider));
  }

  /**
   * Creates a new activity-level component on every call. Each result has its own cached activity,
   * Navigator, inflater, repositories, interactors and presenters. The application-level objects
   * above are shared by all of them. Two calls with the same ActivityModule still give two
   * independent activity components.
   */
  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    // A null module throws NullPointerException here, before any activity-level provider is
    // created, so the inner initialize never receives null.
    Preconditions.checkNotNull(activityModule);
    // ActivityComponentImpl is a non-static inner class. The new component keeps a reference to
    // this application component and reads its provider fields directly when wiring repositories
    // and presenters.
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Activity-level scope. It holds DoubleCheck-wrapped providers for the activity, fragment
   * manager, Navigator, inflater, two repositories, four interactors and one presenter per screen.
   * Within one instance each object is created once and then reused. Two screens injected through
   * the same instance therefore share a Navigator, and two injections of the same screen type
   * share one presenter object.
   */
  private class ActivityComponentImpl implements ActivityComponent {
    /**
     * The AppCompatActivity supplied by the ActivityModule. The fragment manager, Navigator and
     * inflater are all derived from this one cached value.
     */
    private Provider<AppCompatActivity> providesActivityProvider;

    private Provider<FragmentManager> providesFragmentManagerProvider;

    /**
     * Navigator built from the activity and its fragment manager. Every activity and fragment this
     * component injects receives this same instance.
     */
    private Provider<Navigator> navigatorProvider;

    /**
     * LayoutInflater from the activity. Only activity helpers inject it; fragment helpers below do
     * not.
     */
    private Provider<LayoutInflater> providesLayoutInflaterProvider;

    /**
     * ShotRepository over ShotApiService, MemoryCache and Mapper. Its only consumers in this class
     * are the three shot interactors.
     */
    private Provider<ShotRepository> provideShotRepositoryProvider;

    /**
     * UserRepository over both auth and user API services, Preferences, MemoryCache and Mapper.
     * UserInteractor is its only consumer here.
     */
    private Provider<UserRepository> provideUserRepositoryProvider;

    /**
     * UserInteractor wrapping the UserRepository. Most presenter factories take this provider, so
     * those presenters all reach the same repository instance within one component.
     */
    private Provider<UserInteractor> userInteractorProvider;

    /**
     * From here down, each field caches one screen's presenter. Each field is read in exactly one
     * place, the matching inject helper below.
     */
    private Provider<WelcomePresenter> welcomePresenterProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<ShotListInteractor> shotListInteractorProvider;

    private Provider<CommentInteractor> commentInteractorProvider;

    private Provider<ShotLikeInteractor> shotLikeInteractorProvider;

    private Provider<AuthPresenter> authPresenterProvider;

    private Provider<VideoInfoPresenter> videoInfoPresenterProvider;

    private Provider<DispatchPresenter> dispatchPresenterProvider;

    private Provider<RegisterCompanyPresenter> registerCompanyPresenterProvider;

    private Provider<ForgetPsPresenter> forgetPsPresenterProvider;

    private Provider<AdvertisingInfoPresenter> advertisingInfoPresenterProvider;

    private Provider<RegisterMarinerPresenter> registerMarinerPresenterProvider;

    private Provider<ShowVRPresenter> showVRPresenterProvider;

    private Provider<RegisterPresenter> registerPresenterProvider;

    private Provider<LoginRegisterPresenter> loginRegisterPresenterProvider;

    private Provider<RoutinePresenter> routinePresenterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<MyPresenter> myPresenterProvider;

    private Provider<ResearchPresenter> researchPresenterProvider;

    private Provider<FingerpostPresenter> fingerpostPresenterProvider;

    private Provider<StorePresenter> storePresenterProvider;

    private Provider<AdvertisingPresenter> advertisingPresenterProvider;

    private Provider<SadPresenter> sadPresenterProvider;

    private Provider<PublishPresenter> publishPresenterProvider;

    private Provider<PostBarPresenter> postBarPresenterProvider;

    private Provider<NewsPresenter> newsPresenterProvider;

    private Provider<HotPresenter> hotPresenterProvider;

    private Provider<BuildingPresenter> buildingPresenterProvider;

    private Provider<VideoPresenter> videoPresenterProvider;

    private Provider<PayPresenter> payPresenterProvider;

    private Provider<PracticePresenter> practicePresenterProvider;

    private Provider<RecitePresenter> recitePresenterProvider;

    private Provider<ZtksInfoPresenter> ztksInfoPresenterProvider;

    private Provider<WanchengPresenter> wanchengPresenterProvider;

    private Provider<SimulatePresenter> simulatePresenterProvider;

    private Provider<ZjlxPresenter> zjlxPresenterProvider;

    private Provider<WdctPresenter> wdctPresenterProvider;

    private Provider<SctkPresenter> sctkPresenterProvider;

    private Provider<YykcPresenter> yykcPresenterProvider;

    private Provider<HwznPresenter> hwznPresenterProvider;

    private Provider<HwznInfoPresenter> hwznInfoPresenterProvider;

    private Provider<SadInfoPresenter> sadInfoPresenterProvider;

    private Provider<ZjdbPresenter> zjdbPresenterProvider;

    private Provider<JlxxPresenter> jlxxPresenterProvider;

    private Provider<FbtbPresenter> fbtbPresenterProvider;

    private Provider<WszlPresenter> wszlPresenterProvider;

    private Provider<SheZhiPresenter> sheZhiPresenterProvider;

    private Provider<HelpPresenter> helpPresenterProvider;

    private Provider<MyJobPresenter> myJobPresenterProvider;

    private Provider<ResumePresenter> resumePresenterProvider;

    private Provider<MyResumePresenter> myResumePresenterProvider;

    private Provider<MyLearnPresenter> myLearnPresenterProvider;

    private Provider<MyMessagePresenter> myMessagePresenterProvider;

    private Provider<AboutAppPresenter> aboutAppPresenterProvider;

    private Provider<ProblemPresenter> problemPresenterProvider;

    private Provider<AllVipPresenter> allVipPresenterProvider;

    private Provider<EnglishVipPresenter> englishVipPresenterProvider;

    private Provider<VipListPresenter> vipListPresenterProvider;

    private Provider<PayQzVipPresenter> payQzVipPresenterProvider;

    private Provider<PayYyVipPresenter> payYyVipPresenterProvider;

    private Provider<EnglishExamPresenter> englishExamPresenterProvider;

    private Provider<NewsListPresenter> newsListPresenterProvider;

    private Provider<NewsInfoPresenter> newsInfoPresenterProvider;

    private Provider<ApplyPresenter> applyPresenterProvider;

    private Provider<QueryPresenter> queryPresenterProvider;

    private Provider<PastPresenter> pastPresenterProvider;

    private Provider<PastInfoPresenter> pastInfoPresenterProvider;

    private Provider<SadTextPresenter> sadTextPresenterProvider;

    private Provider<ApplyInfoPresenter> applyInfoPresenterProvider;

    private Provider<ResumeInfoPresenter> resumeInfoPresenterProvider;

    private Provider<MyResumeListPresenter> myResumeListPresenterProvider;

    private Provider<IntentionPresenter> intentionPresenterProvider;

    private Provider<PositionPresenter> positionPresenterProvider;

    private Provider<InformationPresenter> informationPresenterProvider;

    private Provider<SeniorityPresenter> seniorityPresenterProvider;

    private Provider<SeniorityAddPresenter> seniorityAddPresenterProvider;

    private Provider<IntroducePresenter> introducePresenterProvider;

    private Provider<DatumPresenter> datumPresenterProvider;

    private Provider<WdPresenter> wdPresenterProvider;

    private Provider<SelectZjPresenter> selectZjPresenterProvider;

    private Provider<DbxxPresenter> dbxxPresenterProvider;

    private Provider<ZjxyPresenter> zjxyPresenterProvider;

    private Provider<MxPresenter> mxPresenterProvider;

    private Provider<OrderPresenter> orderPresenterProvider;

    private Provider<HeadPresenter> headPresenterProvider;

    private Provider<BarInfoPresenter> barInfoPresenterProvider;

    private Provider<CompanyPresenter> companyPresenterProvider;

    private Provider<IntegralPresenter> integralPresenterProvider;

    private Provider<MyTbPresenter> myTbPresenterProvider;

    private Provider<QysmPresenter> qysmPresenterProvider;

    private Provider<SelectCyPresenter> selectCyPresenterProvider;

    private Provider<DbxxQyPresenter> dbxxQyPresenterProvider;

    private Provider<WdListPresenter> wdListPresenterProvider;

    private Provider<HuiguPresenter> huiguPresenterProvider;

    private Provider<WXEntryPresenter> wXEntryPresenterProvider;

    private Provider<WXPayEntryPresenter> wXPayEntryPresenterProvider;

    private Provider<MyZpPresenter> myZpPresenterProvider;

    private Provider<MyDbPresenter> myDbPresenterProvider;

    private Provider<DbInfoPresenter> dbInfoPresenterProvider;

    private Provider<DialogPresenter> dialogPresenterProvider;

    /**
     * Private; only plus creates instances, and plus has already rejected a null module.
     */
    private ActivityComponentImpl(ActivityModule activityModule) {
      initialize(activityModule);
    }

    /**
     * Wires the activity-level providers in dependency order. The activity comes first, then the
     * fragment manager, Navigator and inflater derived from it. Next come the repositories, built
     * from the outer application providers, and the interactors built from the repositories. The
     * presenters follow. As in the outer initialize, a provider field must be assigned before it
     * is passed to a factory. Nothing is constructed here; the first inject call triggers
     * creation.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModule) {
      // Assigned first because the fragment manager, Navigator and inflater providers all take it
      // as an argument.
      this.providesActivityProvider =
          DoubleCheck.provider(ActivityModule_ProvidesActivityFactory.create(activityModule));

      // The fragment manager of the module's activity, used by the Navigator of this component.
      this.providesFragmentManagerProvider =
          DoubleCheck.provider(
              ActivityModule_ProvidesFragmentManagerFactory.create(
                  activityModule, providesActivityProvider));

      // Needs both the activity and the fragment manager providers, so it follows them.
      this.navigatorProvider =
          DoubleCheck.provider(
              Navigator_Factory.create(providesActivityProvider, providesFragmentManagerProvider));

      // Derived from the same cached activity as the Navigator, so both refer to the same
      // activity.
      this.providesLayoutInflaterProvider =
          DoubleCheck.provider(
              ActivityModule_ProvidesLayoutInflaterFactory.create(
                  activityModule, providesActivityProvider));

      // Five of its six arguments come from the enclosing application component. Every activity
      // component's repository therefore shares the same API services, Preferences, cache and
      // Mapper, while the repository object itself is separate per activity component.
      this.provideUserRepositoryProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideUserRepositoryFactory.create(
                  activityModule,
                  provideAuthApiServiceProvider,
                  provideUserApiServiceProvider,
                  preferencesProvider,
                  memoryCacheProvider,
                  provideMapperProvider));

      // Assigned before every presenter provider that takes it; in this method that is all of them
      // except the three noted below.
      this.userInteractorProvider =
          DoubleCheck.provider(UserInteractor_Factory.create(provideUserRepositoryProvider));

      // Most presenters take the UserInteractor and the Fetcher, but a few take less.
      // WelcomePresenter, DispatchPresenter, HomePresenter, MyPresenter and IntegralPresenter take
      // the interactor only. MyResumePresenter takes the Fetcher only. BuildingPresenter and
      // ResumePresenter take no arguments.
      this.welcomePresenterProvider =
          DoubleCheck.provider(WelcomePresenter_Factory.create(userInteractorProvider));

      // MainPresenter uses the common two-argument shape: this component's UserInteractor and the
      // application's single Fetcher.
      this.mainPresenterProvider =
          DoubleCheck.provider(MainPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      // Assigned among the presenter providers, which is fine because no presenter factory here
      // takes it. It only has to come before the three shot interactors that follow.
      this.provideShotRepositoryProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideShotRepositoryFactory.create(
                  activityModule,
                  provideShotApiServiceProvider,
                  memoryCacheProvider,
                  provideMapperProvider));

      // The three shot interactors all wrap the same per-component ShotRepository. No presenter
      // factory in this method takes any of them.
      this.shotListInteractorProvider =
          DoubleCheck.provider(ShotListInteractor_Factory.create(provideShotRepositoryProvider));

      this.commentInteractorProvider =
          DoubleCheck.provider(CommentInteractor_Factory.create(provideShotRepositoryProvider));

      this.shotLikeInteractorProvider =
          DoubleCheck.provider(ShotLikeInteractor_Factory.create(provideShotRepositoryProvider));

      // AuthPresenter's first get() also forces UserInteractor and UserRepository into existence,
      // and through them both API services and both Retrofit clients, unless an earlier injection
      // already did.
      this.authPresenterProvider =
          DoubleCheck.provider(AuthPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.videoInfoPresenterProvider =
          DoubleCheck.provider(VideoInfoPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      // Its factory receives no Fetcher provider, so getting DispatchPresenter never creates the
      // application Fetcher or its CompositeDisposable.
      this.dispatchPresenterProvider =
          DoubleCheck.provider(DispatchPresenter_Factory.create(userInteractorProvider));

      this.registerCompanyPresenterProvider =
          DoubleCheck.provider(RegisterCompanyPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.forgetPsPresenterProvider =
          DoubleCheck.provider(ForgetPsPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.advertisingInfoPresenterProvider =
          DoubleCheck.provider(AdvertisingInfoPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.registerMarinerPresenterProvider =
          DoubleCheck.provider(RegisterMarinerPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.showVRPresenterProvider =
          DoubleCheck.provider(ShowVRPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.registerPresenterProvider =
          DoubleCheck.provider(RegisterPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.loginRegisterPresenterProvider =
          DoubleCheck.provider(LoginRegisterPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.routinePresenterProvider =
          DoubleCheck.provider(RoutinePresenter_Factory.create(userInteractorProvider, fetcherProvider));

      // HomePresenter is interactor-only, like DispatchPresenter, so injecting HomeFragment leaves
      // the Fetcher unbuilt if nothing else has asked for it.
      this.homePresenterProvider =
          DoubleCheck.provider(HomePresenter_Factory.create(userInteractorProvider));

      this.myPresenterProvider =
          DoubleCheck.provider(MyPresenter_Factory.create(userInteractorProvider));

      this.researchPresenterProvider =
          DoubleCheck.provider(ResearchPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.fingerpostPresenterProvider =
          DoubleCheck.provider(FingerpostPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.storePresenterProvider =
          DoubleCheck.provider(StorePresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.advertisingPresenterProvider =
          DoubleCheck.provider(AdvertisingPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.sadPresenterProvider =
          DoubleCheck.provider(SadPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.publishPresenterProvider =
          DoubleCheck.provider(PublishPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.postBarPresenterProvider =
          DoubleCheck.provider(PostBarPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.newsPresenterProvider =
          DoubleCheck.provider(NewsPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.hotPresenterProvider =
          DoubleCheck.provider(HotPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      // No-argument factory. Getting BuildingPresenter creates no repository, interactor or
      // network object, so the first injection of BuildingFragment builds only the Navigator chain
      // and this presenter.
      this.buildingPresenterProvider =
          DoubleCheck.provider(BuildingPresenter_Factory.create());

      this.videoPresenterProvider =
          DoubleCheck.provider(VideoPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.payPresenterProvider =
          DoubleCheck.provider(PayPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.practicePresenterProvider =
          DoubleCheck.provider(PracticePresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.recitePresenterProvider =
          DoubleCheck.provider(RecitePresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.ztksInfoPresenterProvider =
          DoubleCheck.provider(ZtksInfoPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.wanchengPresenterProvider =
          DoubleCheck.provider(WanchengPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.simulatePresenterProvider =
          DoubleCheck.provider(SimulatePresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.zjlxPresenterProvider =
          DoubleCheck.provider(ZjlxPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.wdctPresenterProvider =
          DoubleCheck.provider(WdctPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.sctkPresenterProvider =
          DoubleCheck.provider(SctkPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.yykcPresenterProvider =
          DoubleCheck.provider(YykcPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.hwznPresenterProvider =
          DoubleCheck.provider(HwznPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.hwznInfoPresenterProvider =
          DoubleCheck.provider(HwznInfoPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.sadInfoPresenterProvider =
          DoubleCheck.provider(SadInfoPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.zjdbPresenterProvider =
          DoubleCheck.provider(ZjdbPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.jlxxPresenterProvider =
          DoubleCheck.provider(JlxxPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.fbtbPresenterProvider =
          DoubleCheck.provider(FbtbPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.wszlPresenterProvider =
          DoubleCheck.provider(WszlPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.sheZhiPresenterProvider =
          DoubleCheck.provider(SheZhiPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.helpPresenterProvider =
          DoubleCheck.provider(HelpPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.myJobPresenterProvider =
          DoubleCheck.provider(MyJobPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      // Like BuildingPresenter, this has no dependencies at all and reaches nothing in the
      // application component.
      this.resumePresenterProvider =
          DoubleCheck.provider(ResumePresenter_Factory.create());

      // Depends only on the Fetcher. Obtaining it builds the application CompositeDisposable and
      // Fetcher on first use, but neither the UserRepository nor any Retrofit.
      this.myResumePresenterProvider =
          DoubleCheck.provider(MyResumePresenter_Factory.create(fetcherProvider));

      this.myLearnPresenterProvider =
          DoubleCheck.provider(MyLearnPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.myMessagePresenterProvider =
          DoubleCheck.provider(MyMessagePresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.aboutAppPresenterProvider =
          DoubleCheck.provider(AboutAppPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.problemPresenterProvider =
          DoubleCheck.provider(ProblemPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.allVipPresenterProvider =
          DoubleCheck.provider(AllVipPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.englishVipPresenterProvider =
          DoubleCheck.provider(EnglishVipPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.vipListPresenterProvider =
          DoubleCheck.provider(VipListPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.payQzVipPresenterProvider =
          DoubleCheck.provider(PayQzVipPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.payYyVipPresenterProvider =
          DoubleCheck.provider(PayYyVipPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.englishExamPresenterProvider =
          DoubleCheck.provider(EnglishExamPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.newsListPresenterProvider =
          DoubleCheck.provider(NewsListPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.newsInfoPresenterProvider =
          DoubleCheck.provider(NewsInfoPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.applyPresenterProvider =
          DoubleCheck.provider(ApplyPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.queryPresenterProvider =
          DoubleCheck.provider(QueryPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.pastPresenterProvider =
          DoubleCheck.provider(PastPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.pastInfoPresenterProvider =
          DoubleCheck.provider(PastInfoPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.sadTextPresenterProvider =
          DoubleCheck.provider(SadTextPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.applyInfoPresenterProvider =
          DoubleCheck.provider(ApplyInfoPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.resumeInfoPresenterProvider =
          DoubleCheck.provider(ResumeInfoPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.myResumeListPresenterProvider =
          DoubleCheck.provider(MyResumeListPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.intentionPresenterProvider =
          DoubleCheck.provider(IntentionPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.positionPresenterProvider =
          DoubleCheck.provider(PositionPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.informationPresenterProvider =
          DoubleCheck.provider(InformationPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.seniorityPresenterProvider =
          DoubleCheck.provider(SeniorityPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.seniorityAddPresenterProvider =
          DoubleCheck.provider(SeniorityAddPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.introducePresenterProvider =
          DoubleCheck.provider(IntroducePresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.datumPresenterProvider =
          DoubleCheck.provider(DatumPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.wdPresenterProvider =
          DoubleCheck.provider(WdPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.selectZjPresenterProvider =
          DoubleCheck.provider(SelectZjPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.dbxxPresenterProvider =
          DoubleCheck.provider(DbxxPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.zjxyPresenterProvider =
          DoubleCheck.provider(ZjxyPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.mxPresenterProvider =
          DoubleCheck.provider(MxPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.orderPresenterProvider =
          DoubleCheck.provider(OrderPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.headPresenterProvider =
          DoubleCheck.provider(HeadPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.barInfoPresenterProvider =
          DoubleCheck.provider(BarInfoPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.companyPresenterProvider =
          DoubleCheck.provider(CompanyPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      // Interactor-only. MxPresenter, from the same package, takes both the interactor and the
      // Fetcher.
      this.integralPresenterProvider =
          DoubleCheck.provider(IntegralPresenter_Factory.create(userInteractorProvider));

      this.myTbPresenterProvider =
          DoubleCheck.provider(MyTbPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.qysmPresenterProvider =
          DoubleCheck.provider(QysmPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.selectCyPresenterProvider =
          DoubleCheck.provider(SelectCyPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.dbxxQyPresenterProvider =
          DoubleCheck.provider(DbxxQyPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.wdListPresenterProvider =
          DoubleCheck.provider(WdListPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.huiguPresenterProvider =
          DoubleCheck.provider(HuiguPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.wXEntryPresenterProvider =
          DoubleCheck.provider(WXEntryPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.wXPayEntryPresenterProvider =
          DoubleCheck.provider(WXPayEntryPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.myZpPresenterProvider =
          DoubleCheck.provider(MyZpPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.myDbPresenterProvider =
          DoubleCheck.provider(MyDbPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      this.dbInfoPresenterProvider =
          DoubleCheck.provider(DbInfoPresenter_Factory.create(userInteractorProvider, fetcherProvider));

      // The last presenter provider. No presenter provider feeds another, so the order among these
      // presenter assignments has no effect on behaviour.
      this.dialogPresenterProvider =
          DoubleCheck.provider(DialogPresenter_Factory.create(userInteractorProvider, fetcherProvider));
    }

    /**
     * Each public inject overload hands the instance to a private helper that fills its fields and
     * returns it; the return value is dropped. Overload choice is made from the static type of the
     * argument, so a caller holding only a BaseActivity-typed reference does not reach this
     * method.
     */
    @Override
    public void inject(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity(welcomeActivity);
    }

    /**
     * Worked through for a component's first injection. navigatorProvider.get() obtains the
     * activity from ActivityModule, derives its FragmentManager and builds the Navigator. The
     * inflater get() reuses that cached activity. welcomePresenterProvider.get() then builds
     * UserInteractor, which needs UserRepository, which pulls AuthApiService, UserApiService,
     * Preferences, MemoryCache and Mapper from the application component. If another activity
     * component already built those application objects, they are reused. A second injection here
     * builds nothing new.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      // Base-class fields are set first, so by the time the screen's presenter is assigned, the
      // navigator and inflater are already on the instance.
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      // WelcomePresenter is interactor-only, so this injection does not create the Fetcher.
      WelcomeActivity_MembersInjector.injectWelcomePresenter(
          instance, welcomePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Filled the same way as WelcomeActivity, but MainPresenter also takes the Fetcher. This is
     * the first point where the application Fetcher and CompositeDisposable can be created on this
     * path.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      MainActivity_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthActivity authActivity) {
      injectAuthActivity(authActivity);
    }

    /**
     * AuthPresenter is cached per component. A recreated AuthActivity injected through the same
     * ActivityComponentImpl would receive the presenter instance the earlier activity had.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      AuthActivity_MembersInjector.injectAuthPresenter(instance, authPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoInfoActivity videoInfoActivity) {
      injectVideoInfoActivity(videoInfoActivity);
    }

    private VideoInfoActivity injectVideoInfoActivity(VideoInfoActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      VideoInfoActivity_MembersInjector.injectVideoInfoPresenter(
          instance, videoInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(DispatchActivity dispatchActivity) {
      injectDispatchActivity(dispatchActivity);
    }

    /**
     * Creates the user chain through DispatchPresenter but, unlike most helpers here, never
     * touches the Fetcher.
     */
    private DispatchActivity injectDispatchActivity(DispatchActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      DispatchActivity_MembersInjector.injectDispatchPresenter(
          instance, dispatchPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RegisterCompanyActivity registerCompanyActivity) {
      injectRegisterCompanyActivity(registerCompanyActivity);
    }

    /**
     * The signature is wrapped over two lines but follows the same three-step order: navigator,
     * inflater, presenter.
     */
    private RegisterCompanyActivity injectRegisterCompanyActivity(
        RegisterCompanyActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      RegisterCompanyActivity_MembersInjector.injectRegisterCompanyPresenter(
          instance, registerCompanyPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ForgetPsActivity forgetPsActivity) {
      injectForgetPsActivity(forgetPsActivity);
    }

    /**
     * The ForgetPsActivity injector method is named injectForgetPsContract rather than after the
     * presenter. The value it receives is still the cached ForgetPsPresenter from this component.
     */
    private ForgetPsActivity injectForgetPsActivity(ForgetPsActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      ForgetPsActivity_MembersInjector.injectForgetPsContract(
          instance, forgetPsPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AdvertisingInfoActivity advertisingInfoActivity) {
      injectAdvertisingInfoActivity(advertisingInfoActivity);
    }

    private AdvertisingInfoActivity injectAdvertisingInfoActivity(
        AdvertisingInfoActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      AdvertisingInfoActivity_MembersInjector.injectAdvertisingInfoPresenter(
          instance, advertisingInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RegisterMarinerActivity registerMarinerActivity) {
      injectRegisterMarinerActivity(registerMarinerActivity);
    }

    private RegisterMarinerActivity injectRegisterMarinerActivity(
        RegisterMarinerActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      RegisterMarinerActivity_MembersInjector.injectRegisterMarinerPresenter(
          instance, registerMarinerPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ShowVRActivity showVRActivity) {
      injectShowVRActivity(showVRActivity);
    }

    /**
     * ShowVRPresenter takes the interactor and Fetcher like most screens, so this injection may
     * build both chains on its first run.
     */
    private ShowVRActivity injectShowVRActivity(ShowVRActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      ShowVRActivity_MembersInjector.injectShowVRPresenter(
          instance, showVRPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
      injectRegisterActivity(registerActivity);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      RegisterActivity_MembersInjector.injectRegisterPresenter(
          instance, registerPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginRegisterActivity loginRegisterActivity) {
      injectLoginRegisterActivity(loginRegisterActivity);
    }

    private LoginRegisterActivity injectLoginRegisterActivity(
        LoginRegisterActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      LoginRegisterActivity_MembersInjector.injectLoginRegisterPresenter(
          instance, loginRegisterPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RoutineActivity routineActivity) {
      injectRoutineActivity(routineActivity);
    }

    private RoutineActivity injectRoutineActivity(RoutineActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      RoutineActivity_MembersInjector.injectRoutinePresenter(
          instance, routinePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    /**
     * Fragment helpers have two steps, not three. BaseFragment_MembersInjector sets only the
     * navigator, so fragments get no LayoutInflater from this component.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The navigator given to a fragment is the same cached instance its host activity received
      // when both are injected through one component. Both therefore navigate with the activity's
      // FragmentManager.
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      HomeFragment_MembersInjector.injectHomePresenter(instance, homePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MyFragment myFragment) {
      injectMyFragment(myFragment);
    }

    /**
     * MyPresenter takes only the UserInteractor, so injecting MyFragment builds the user chain but
     * leaves the Fetcher alone.
     */
    private MyFragment injectMyFragment(MyFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      MyFragment_MembersInjector.injectMyPresenter(instance, myPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ResearchFragment researchFragment) {
      injectResearchFragment(researchFragment);
    }

    /**
     * ResearchPresenter takes both the interactor and the Fetcher, so this fragment can trigger
     * creation of both application chains.
     */
    private ResearchFragment injectResearchFragment(ResearchFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      ResearchFragment_MembersInjector.injectResearchPresenter(
          instance, researchPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(FingerpostFragment fingerpostFragment) {
      injectFingerpostFragment(fingerpostFragment);
    }

    private FingerpostFragment injectFingerpostFragment(FingerpostFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      FingerpostFragment_MembersInjector.injectFingerpostPresenter(
          instance, fingerpostPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(StoreFragment storeFragment) {
      injectStoreFragment(storeFragment);
    }

    private StoreFragment injectStoreFragment(StoreFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      StoreFragment_MembersInjector.injectStorePresenter(instance, storePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AdvertisingFragment advertisingFragment) {
      injectAdvertisingFragment(advertisingFragment);
    }

    private AdvertisingFragment injectAdvertisingFragment(AdvertisingFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      AdvertisingFragment_MembersInjector.injectAdvertisingPresenter(
          instance, advertisingPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SadFragment sadFragment) {
      injectSadFragment(sadFragment);
    }

    private SadFragment injectSadFragment(SadFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      SadFragment_MembersInjector.injectSadPresenter(instance, sadPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PublishFragment publishFragment) {
      injectPublishFragment(publishFragment);
    }

    private PublishFragment injectPublishFragment(PublishFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      PublishFragment_MembersInjector.injectPublishPresenter(
          instance, publishPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PostBarFragment postBarFragment) {
      injectPostBarFragment(postBarFragment);
    }

    private PostBarFragment injectPostBarFragment(PostBarFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      PostBarFragment_MembersInjector.injectPostBarPresenter(
          instance, postBarPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NewsFragment newsFragment) {
      injectNewsFragment(newsFragment);
    }

    private NewsFragment injectNewsFragment(NewsFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      NewsFragment_MembersInjector.injectNewsPresenter(instance, newsPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(HotFragment hotFragment) {
      injectHotFragment(hotFragment);
    }

    private HotFragment injectHotFragment(HotFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      HotFragment_MembersInjector.injectHotPresenter(instance, hotPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(BuildingFragment buildingFragment) {
      injectBuildingFragment(buildingFragment);
    }

    /**
     * Needs no repository or network object. Its only link to the rest of the graph is the
     * Navigator, which is built from activity-level objects alone.
     */
    private BuildingFragment injectBuildingFragment(BuildingFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BuildingFragment_MembersInjector.injectBuildingPresenter(
          instance, buildingPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoActivity videoActivity) {
      injectVideoActivity(videoActivity);
    }

    /**
     * VideoActivity and VideoInfoActivity have separate presenter providers. Both presenters
     * receive this component's single UserInteractor and the application Fetcher.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      VideoActivity_MembersInjector.injectVideoPresenter(instance, videoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PayActivity payActivity) {
      injectPayActivity(payActivity);
    }

    /**
     * PayActivity, PayQzVipActivity and PayYyVipActivity each use their own presenter type and
     * cached provider; none of them shares a presenter with another.
     */
    private PayActivity injectPayActivity(PayActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      PayActivity_MembersInjector.injectPayPresenter(instance, payPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PracticeActivity practiceActivity) {
      injectPracticeActivity(practiceActivity);
    }

    private PracticeActivity injectPracticeActivity(PracticeActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      PracticeActivity_MembersInjector.injectPracticePresenter(
          instance, practicePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ReciteActivity reciteActivity) {
      injectReciteActivity(reciteActivity);
    }

    private ReciteActivity injectReciteActivity(ReciteActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      ReciteActivity_MembersInjector.injectRecitePresenter(instance, recitePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ZtksInfoActivity ztksInfoActivity) {
      injectZtksInfoActivity(ztksInfoActivity);
    }

    private ZtksInfoActivity injectZtksInfoActivity(ZtksInfoActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      ZtksInfoActivity_MembersInjector.injectZtksInfoPresenter(
          instance, ztksInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WanchengActivity wanchengActivity) {
      injectWanchengActivity(wanchengActivity);
    }

    private WanchengActivity injectWanchengActivity(WanchengActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      WanchengActivity_MembersInjector.injectWanchengPresenter(
          instance, wanchengPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SimulateActivity simulateActivity) {
      injectSimulateActivity(simulateActivity);
    }

    private SimulateActivity injectSimulateActivity(SimulateActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      SimulateActivity_MembersInjector.injectSimulatePresenter(
          instance, simulatePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ZjlxActivity zjlxActivity) {
      injectZjlxActivity(zjlxActivity);
    }

    private ZjlxActivity injectZjlxActivity(ZjlxActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      ZjlxActivity_MembersInjector.injectZjlxPresenter(instance, zjlxPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WdctActivity wdctActivity) {
      injectWdctActivity(wdctActivity);
    }

    private WdctActivity injectWdctActivity(WdctActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      WdctActivity_MembersInjector.injectWdctPresenter(instance, wdctPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SctkActivity sctkActivity) {
      injectSctkActivity(sctkActivity);
    }

    private SctkActivity injectSctkActivity(SctkActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      SctkActivity_MembersInjector.injectSctkPresenter(instance, sctkPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(YykcActivity yykcActivity) {
      injectYykcActivity(yykcActivity);
    }

    private YykcActivity injectYykcActivity(YykcActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      YykcActivity_MembersInjector.injectYykcPresenter(instance, yykcPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(HwznActivity hwznActivity) {
      injectHwznActivity(hwznActivity);
    }

    private HwznActivity injectHwznActivity(HwznActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      HwznActivity_MembersInjector.injectHwznPresenter(instance, hwznPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(HwznInfoActivity hwznInfoActivity) {
      injectHwznInfoActivity(hwznInfoActivity);
    }

    private HwznInfoActivity injectHwznInfoActivity(HwznInfoActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      HwznInfoActivity_MembersInjector.injectHwznInfoPresenter(
          instance, hwznInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SadInfoActivity sadInfoActivity) {
      injectSadInfoActivity(sadInfoActivity);
    }

    private SadInfoActivity injectSadInfoActivity(SadInfoActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      SadInfoActivity_MembersInjector.injectSadInfoPresenter(
          instance, sadInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ZjdbActivity zjdbActivity) {
      injectZjdbActivity(zjdbActivity);
    }

    private ZjdbActivity injectZjdbActivity(ZjdbActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      ZjdbActivity_MembersInjector.injectZjdbPresenter(instance, zjdbPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(JlxxActivity jlxxActivity) {
      injectJlxxActivity(jlxxActivity);
    }

    private JlxxActivity injectJlxxActivity(JlxxActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      JlxxActivity_MembersInjector.injectJlxxPresenter(instance, jlxxPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(FbtbActivity fbtbActivity) {
      injectFbtbActivity(fbtbActivity);
    }

    private FbtbActivity injectFbtbActivity(FbtbActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      FbtbActivity_MembersInjector.injectFbtbPresenter(instance, fbtbPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WszlActivity wszlActivity) {
      injectWszlActivity(wszlActivity);
    }

    private WszlActivity injectWszlActivity(WszlActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      WszlActivity_MembersInjector.injectWszlPresenter(instance, wszlPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SheZhiActivity sheZhiActivity) {
      injectSheZhiActivity(sheZhiActivity);
    }

    private SheZhiActivity injectSheZhiActivity(SheZhiActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      SheZhiActivity_MembersInjector.injectSheZhiPresenter(instance, sheZhiPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(HelpActivity helpActivity) {
      injectHelpActivity(helpActivity);
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      // HelpActivity's injector method is named injectRlInfoPresenter. The value it receives is
      // still the HelpPresenter cached above.
      HelpActivity_MembersInjector.injectRlInfoPresenter(instance, helpPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MyJobActivity myJobActivity) {
      injectMyJobActivity(myJobActivity);
    }

    private MyJobActivity injectMyJobActivity(MyJobActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      MyJobActivity_MembersInjector.injectMyJobPresenter(instance, myJobPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ResumeFragment resumeFragment) {
      injectResumeFragment(resumeFragment);
    }

    /**
     * Both steps here use providers with no path into the application component: ResumePresenter
     * has no dependencies, and the Navigator depends only on activity-level objects. This
     * injection therefore builds nothing application-scoped.
     */
    private ResumeFragment injectResumeFragment(ResumeFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      ResumeFragment_MembersInjector.injectResumePresenter(instance, resumePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MyResumeActivity myResumeActivity) {
      injectMyResumeActivity(myResumeActivity);
    }

    /**
     * The presenter reaches the application component only through the Fetcher, so this injection
     * does not create UserRepository or either Retrofit.
     */
    private MyResumeActivity injectMyResumeActivity(MyResumeActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      MyResumeActivity_MembersInjector.injectMyResumePresenter(
          instance, myResumePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MyLearnActivity myLearnActivity) {
      injectMyLearnActivity(myLearnActivity);
    }

    private MyLearnActivity injectMyLearnActivity(MyLearnActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      MyLearnActivity_MembersInjector.injectMyLearnPresenter(
          instance, myLearnPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MyMessageActivity myMessageActivity) {
      injectMyMessageActivity(myMessageActivity);
    }

    private MyMessageActivity injectMyMessageActivity(MyMessageActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      MyMessageActivity_MembersInjector.injectMyMessagePresenter(
          instance, myMessagePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AboutAppActivity aboutAppActivity) {
      injectAboutAppActivity(aboutAppActivity);
    }

    private AboutAppActivity injectAboutAppActivity(AboutAppActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      AboutAppActivity_MembersInjector.injectAboutAppPresenter(
          instance, aboutAppPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ProblemActivity problemActivity) {
      injectProblemActivity(problemActivity);
    }

    private ProblemActivity injectProblemActivity(ProblemActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      ProblemActivity_MembersInjector.injectProblemPresenter(
          instance, problemPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AllVipActivity allVipActivity) {
      injectAllVipActivity(allVipActivity);
    }

    private AllVipActivity injectAllVipActivity(AllVipActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      AllVipActivity_MembersInjector.injectAllVipPresenter(instance, allVipPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(EnglishVipActivity englishVipActivity) {
      injectEnglishVipActivity(englishVipActivity);
    }

    private EnglishVipActivity injectEnglishVipActivity(EnglishVipActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      EnglishVipActivity_MembersInjector.injectEnglishVipPresenter(
          instance, englishVipPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(OpenVipActivity openVipActivity) {
      injectOpenVipActivity(openVipActivity);
    }

    /**
     * OpenVipActivity is the one screen without a cached presenter provider. Each call creates a
     * new OpenVipPresenter_Factory from the shared interactor and Fetcher providers and calls
     * get() on it at once, so this component keeps nothing for it between injections. The
     * interactor and Fetcher passed in are still the cached ones.
     */
    private OpenVipActivity injectOpenVipActivity(OpenVipActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      OpenVipActivity_MembersInjector.injectOpenVipPresenter(
          instance, OpenVipPresenter_Factory.create(userInteractorProvider, fetcherProvider).get());
      return instance;
    }

    @Override
    public void inject(VipListActivity vipListActivity) {
      injectVipListActivity(vipListActivity);
    }

    private VipListActivity injectVipListActivity(VipListActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      VipListActivity_MembersInjector.injectVipListPresenter(
          instance, vipListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PayQzVipActivity payQzVipActivity) {
      injectPayQzVipActivity(payQzVipActivity);
    }

    private PayQzVipActivity injectPayQzVipActivity(PayQzVipActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      PayQzVipActivity_MembersInjector.injectPayQzVipPresenter(
          instance, payQzVipPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PayYyVipActivity payYyVipActivity) {
      injectPayYyVipActivity(payYyVipActivity);
    }

    private PayYyVipActivity injectPayYyVipActivity(PayYyVipActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      PayYyVipActivity_MembersInjector.injectPayYyVipPresenter(
          instance, payYyVipPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(EnglishExamActivity englishExamActivity) {
      injectEnglishExamActivity(englishExamActivity);
    }

    private EnglishExamActivity injectEnglishExamActivity(EnglishExamActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      EnglishExamActivity_MembersInjector.injectEnglishExamPresenter(
          instance, englishExamPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NewsListActivity newsListActivity) {
      injectNewsListActivity(newsListActivity);
    }

    private NewsListActivity injectNewsListActivity(NewsListActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      NewsListActivity_MembersInjector.injectNewsListPresenter(
          instance, newsListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NewsInfoActivity newsInfoActivity) {
      injectNewsInfoActivity(newsInfoActivity);
    }

    private NewsInfoActivity injectNewsInfoActivity(NewsInfoActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      NewsInfoActivity_MembersInjector.injectNewsInfoPresenter(
          instance, newsInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ApplyActivity applyActivity) {
      injectApplyActivity(applyActivity);
    }

    private ApplyActivity injectApplyActivity(ApplyActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      ApplyActivity_MembersInjector.injectApplyPresenter(instance, applyPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(QueryActivity queryActivity) {
      injectQueryActivity(queryActivity);
    }

    private QueryActivity injectQueryActivity(QueryActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      QueryActivity_MembersInjector.injectQueryPresenter(instance, queryPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PastActivity pastActivity) {
      injectPastActivity(pastActivity);
    }

    private PastActivity injectPastActivity(PastActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      PastActivity_MembersInjector.injectPastPresenter(instance, pastPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PastInfoActivity pastInfoActivity) {
      injectPastInfoActivity(pastInfoActivity);
    }

    private PastInfoActivity injectPastInfoActivity(PastInfoActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      PastInfoActivity_MembersInjector.injectPastInfoPresenter(
          instance, pastInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SadTextActivity sadTextActivity) {
      injectSadTextActivity(sadTextActivity);
    }

    private SadTextActivity injectSadTextActivity(SadTextActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      SadTextActivity_MembersInjector.injectSadTextPresenter(
          instance, sadTextPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ApplyInfoActivity applyInfoActivity) {
      injectApplyInfoActivity(applyInfoActivity);
    }

    private ApplyInfoActivity injectApplyInfoActivity(ApplyInfoActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      ApplyInfoActivity_MembersInjector.injectApplyInfoPresenter(
          instance, applyInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ResumeInfoActivity resumeInfoActivity) {
      injectResumeInfoActivity(resumeInfoActivity);
    }

    private ResumeInfoActivity injectResumeInfoActivity(ResumeInfoActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      ResumeInfoActivity_MembersInjector.injectResumeInfoPresenter(
          instance, resumeInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MyResumeListActivity myResumeListActivity) {
      injectMyResumeListActivity(myResumeListActivity);
    }

    /**
     * MyResumeListPresenter takes both the interactor and the Fetcher, unlike MyResumePresenter,
     * which takes only the Fetcher.
     */
    private MyResumeListActivity injectMyResumeListActivity(
        MyResumeListActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      MyResumeListActivity_MembersInjector.injectMyResumeListPresenter(
          instance, myResumeListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(IntentionActivity intentionActivity) {
      injectIntentionActivity(intentionActivity);
    }

    private IntentionActivity injectIntentionActivity(IntentionActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      IntentionActivity_MembersInjector.injectIntentionPresenter(
          instance, intentionPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PositionActivity positionActivity) {
      injectPositionActivity(positionActivity);
    }

    private PositionActivity injectPositionActivity(PositionActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      PositionActivity_MembersInjector.injectPositionPresenter(
          instance, positionPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(InformationActivity informationActivity) {
      injectInformationActivity(informationActivity);
    }

    private InformationActivity injectInformationActivity(InformationActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      InformationActivity_MembersInjector.injectInformationPresenter(
          instance, informationPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SeniorityActivity seniorityActivity) {
      injectSeniorityActivity(seniorityActivity);
    }

    private SeniorityActivity injectSeniorityActivity(SeniorityActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      SeniorityActivity_MembersInjector.injectSeniorityPresenter(
          instance, seniorityPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SeniorityAddActivity seniorityAddActivity) {
      injectSeniorityAddActivity(seniorityAddActivity);
    }

    private SeniorityAddActivity injectSeniorityAddActivity(
        SeniorityAddActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      SeniorityAddActivity_MembersInjector.injectSeniorityAddPresenter(
          instance, seniorityAddPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(IntroduceActivity introduceActivity) {
      injectIntroduceActivity(introduceActivity);
    }

    private IntroduceActivity injectIntroduceActivity(IntroduceActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      IntroduceActivity_MembersInjector.injectIntroducePresenter(
          instance, introducePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(DatumActivity datumActivity) {
      injectDatumActivity(datumActivity);
    }

    private DatumActivity injectDatumActivity(DatumActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      DatumActivity_MembersInjector.injectDatumPresenter(instance, datumPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WdActivity wdActivity) {
      injectWdActivity(wdActivity);
    }

    private WdActivity injectWdActivity(WdActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      WdActivity_MembersInjector.injectWdPresenter(instance, wdPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectZjActivity selectZjActivity) {
      injectSelectZjActivity(selectZjActivity);
    }

    private SelectZjActivity injectSelectZjActivity(SelectZjActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      SelectZjActivity_MembersInjector.injectSelectZjPresenter(
          instance, selectZjPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(DbxxActivity dbxxActivity) {
      injectDbxxActivity(dbxxActivity);
    }

    private DbxxActivity injectDbxxActivity(DbxxActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      DbxxActivity_MembersInjector.injectDbxxPresenter(instance, dbxxPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ZjxyActivity zjxyActivity) {
      injectZjxyActivity(zjxyActivity);
    }

    private ZjxyActivity injectZjxyActivity(ZjxyActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      ZjxyActivity_MembersInjector.injectZjxyPresenter(instance, zjxyPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MxActivity mxActivity) {
      injectMxActivity(mxActivity);
    }

    /**
     * MxActivity shares the integral package with IntegralActivity, but its presenter takes both
     * dependencies, while IntegralPresenter takes only the interactor.
     */
    private MxActivity injectMxActivity(MxActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      MxActivity_MembersInjector.injectMxPresenter(instance, mxPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(OrderActivity orderActivity) {
      injectOrderActivity(orderActivity);
    }

    private OrderActivity injectOrderActivity(OrderActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      OrderActivity_MembersInjector.injectOrderPresenter(instance, orderPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(HeadActivity headActivity) {
      injectHeadActivity(headActivity);
    }

    private HeadActivity injectHeadActivity(HeadActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      HeadActivity_MembersInjector.injectHeadPresenter(instance, headPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(BarInfoActivity barInfoActivity) {
      injectBarInfoActivity(barInfoActivity);
    }

    private BarInfoActivity injectBarInfoActivity(BarInfoActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      BarInfoActivity_MembersInjector.injectBarInfoPresenter(
          instance, barInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CompanyActivity companyActivity) {
      injectCompanyActivity(companyActivity);
    }

    private CompanyActivity injectCompanyActivity(CompanyActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      CompanyActivity_MembersInjector.injectCompanyPresenter(
          instance, companyPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(IntegralActivity integralActivity) {
      injectIntegralActivity(integralActivity);
    }

    /**
     * IntegralPresenter is interactor-only, so this injection leaves the Fetcher unbuilt if
     * nothing else has requested it.
     */
    private IntegralActivity injectIntegralActivity(IntegralActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      IntegralActivity_MembersInjector.injectIntegralPresenter(
          instance, integralPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MyTbActivity myTbActivity) {
      injectMyTbActivity(myTbActivity);
    }

    private MyTbActivity injectMyTbActivity(MyTbActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      MyTbActivity_MembersInjector.injectMyTbPresenter(instance, myTbPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(QysmActivity qysmActivity) {
      injectQysmActivity(qysmActivity);
    }

    private QysmActivity injectQysmActivity(QysmActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      QysmActivity_MembersInjector.injectQysmPresenter(instance, qysmPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectCyActivity selectCyActivity) {
      injectSelectCyActivity(selectCyActivity);
    }

    private SelectCyActivity injectSelectCyActivity(SelectCyActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      SelectCyActivity_MembersInjector.injectSelectCyPresenter(
          instance, selectCyPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(DbxxQyActivity dbxxQyActivity) {
      injectDbxxQyActivity(dbxxQyActivity);
    }

    /**
     * DbxxActivity and DbxxQyActivity use separate presenter types and separate cached providers.
     */
    private DbxxQyActivity injectDbxxQyActivity(DbxxQyActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      DbxxQyActivity_MembersInjector.injectDbxxQyPresenter(instance, dbxxQyPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WdListActivity wdListActivity) {
      injectWdListActivity(wdListActivity);
    }

    private WdListActivity injectWdListActivity(WdListActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      WdListActivity_MembersInjector.injectWdListPresenter(instance, wdListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(HuiguActivity huiguActivity) {
      injectHuiguActivity(huiguActivity);
    }

    private HuiguActivity injectHuiguActivity(HuiguActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      HuiguActivity_MembersInjector.injectHuiguPresenter(instance, huiguPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WXEntryActivity wxEntryActivity) {
      injectWXEntryActivity(wxEntryActivity);
    }

    /**
     * Follows the usual navigator, inflater, presenter order. The WXEntryPresenter here is a
     * different cached object from the presenter given to WXPayEntryActivity below.
     */
    private WXEntryActivity injectWXEntryActivity(WXEntryActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      WXEntryActivity_MembersInjector.injectWXEntryPresenter(
          instance, wXEntryPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WXPayEntryActivity wxPayEntryActivity) {
      injectWXPayEntryActivity(wxPayEntryActivity);
    }

    /**
     * WXPayEntryPresenter has its own provider, but it shares this component's UserInteractor and
     * the application Fetcher with the WXEntryPresenter above.
     */
    private WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      WXPayEntryActivity_MembersInjector.injectWXPayEntryPresenter(
          instance, wXPayEntryPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MyZpActivity myZpActivity) {
      injectMyZpActivity(myZpActivity);
    }

    private MyZpActivity injectMyZpActivity(MyZpActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      MyZpActivity_MembersInjector.injectMyZpPresenter(instance, myZpPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MyDbActivity myDbActivity) {
      injectMyDbActivity(myDbActivity);
    }

    private MyDbActivity injectMyDbActivity(MyDbActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      MyDbActivity_MembersInjector.injectMyDbPresenter(instance, myDbPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(DbInfoActivity dbInfoActivity) {
      injectDbInfoActivity(dbInfoActivity);
    }

    /**
     * MyDbActivity and DbInfoActivity each get their own presenter; both presenters take the same
     * interactor and Fetcher providers.
     */
    private DbInfoActivity injectDbInfoActivity(DbInfoActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      DbInfoActivity_MembersInjector.injectDbInfoPresenter(instance, dbInfoPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(DialogActivity dialogActivity) {
      injectDialogActivity(dialogActivity);
    }

    /**
     * The last injection helper. Every activity helper in this class runs the same navigator,
     * inflater, presenter sequence, and every fragment helper skips the inflater.
     */
    private DialogActivity injectDialogActivity(DialogActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseActivity_MembersInjector.injectInflater(instance, providesLayoutInflaterProvider.get());
      DialogActivity_MembersInjector.injectDialogPresenter(instance, dialogPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Collects the two modules before build. Setters may be called in any order and more than once;
   * the last non-null value is kept.
   */
  public static final class Builder {
    /**
     * Required: build() throws when this is still null.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional: build() stores a default-constructed ApiModule here when none was set.
     */
    private ApiModule apiModule;

    /**
     * Private; instances come from DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * A null argument throws NullPointerException at once, not later at build time.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * A null argument also throws here, even though leaving apiModule unset is allowed. To get the
     * default module, skip this call rather than passing null.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Checks the modules, fills in the default and constructs the component. Calling build twice
     * on one Builder gives two independent components. They use the same module objects but have
     * separate DoubleCheck caches, so each has its own Retrofit clients, Preferences, Fetcher and
     * so on.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationModule when applicationModule was never
      // set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // The default is stored on the Builder itself, so a later build on the same Builder reuses
      // that same ApiModule object.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // The constructor runs initialize, which reads both module fields; at this point both are
      // non-null.
      return new DaggerApplicationComponent(this);
    }
  }
}
