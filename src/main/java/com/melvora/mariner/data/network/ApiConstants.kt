/*
 * Holds the app's network constants: two base URLs, two sort-type values, two picture selection
 * limits and a long list of absolute endpoint URLs on one HTTP host. Each member is a const val,
 * so its value is inlined at compile time wherever it is used, and the object holds no state and
 * needs no setup. Every endpoint string is written out in full rather than built from
 * AUTH_ENDPOINT, so moving the host means editing each string. Names and path segments do not
 * always agree, so the string, not the constant's name, decides which server route a call reaches.
 */
package com.melvora.mariner.data.network

object ApiConstants {
    /**
     * Ends in a slash, which Retrofit requires of any base URL, so a relative path such as "token"
     * would resolve directly below it.
     */
    const val AUTH_ENDPOINT="http://www.server.example/"
    const val TOKEN=""
    const val CLIENT_ID=""
    const val CLIENT_SECRET=""
    /**
     * A separate HTTPS base, also slash-terminated, on a different host from every other URL here.
     */
    const val SHOT_ENDPOINT="https://api.dribbble.com/v1/"
    /**
     * The value is "views", not "popular", so any code matching on the string must use "views".
     */
    const val TYPE_POPULAR="views"
    const val TYPE_RECENT="recent"

    //最多可选择的图片数量
    const val MAX_SELECT_PIC_NUM=4
    /**
     * A separate limit of 1, kept apart from MAX_SELECT_PIC_NUM's 4 so either can change without
     * the other.
     */
    const val MAX_SELECT_JLPIC_NUM=1

    /**
     * From here on every constant is a complete absolute URL, so it can be handed to an HTTP call
     * as-is instead of being joined to a base URL.
     */
    const val HonoursList="http://www.server.example/honoursList/HonoursList"

//type图片轮播
    const val getBannerByType="http://www.server.example/banner/getBannerByType"
    //获取公告通知
    const val getNoticeByType="http://www.server.example/NoticeApi/getNoticeByType"
    const val richTextListApi="http://www.server.example/richText/richTextListApi"

    const val richTextMessage="http://www.server.example/richText/richTextMessage"

    //收藏
    const val savecollect="http://www.server.example/collect/savecollect"

    const val collectListApi="http://www.server.example/collect/collectListApi"
    //收藏删除
    const val mydelcollect="http://www.server.example/collect/mydelcollect"

//上传图片
    const val imgUpload="http://www.server.example/upload/imgUpload"

    const val jobAskListApi="http://www.server.example/jobAsk/jobAskListApi"
    const val orderListApi="http://www.server.example/order/orderListApi"
    //删除订单
    const val delorder="http://www.server.example/order/delorder"
    /**
     * Two save routes exist under the resume segment, saveresume here and mysaveresume below; they
     * are distinct paths.
     */
    const val saveresume="http://www.server.example/resume/saveresume"

    //培训机构列表
    const val institutionListApi="http://www.server.example/institution/institutionListApi"

    //我的简历信息查看
    const val resumeListApi="http://www.server.example/resume/resumeListApi"
    const val mysaveresume="http://www.server.example/resume/mysaveresume"

    //修改个人信息
    const val updatamember="http://www.server.example/member/updatamember"

    //政策法规列表
    const val lawsRegulationsListApi="http://www.server.example/lawsRegulations/lawsRegulationsListApi"

    //商城
    const val mallListApi="http://www.server.example/resumeExperience/mallListApi"
    /**
     * Saving goes to the mall segment, while mallListApi above uses resumeExperience;
     * mymallListApi further down is also under mall.
     */
    const val savemall="http://www.server.example/mall/savemall"
    const val gongxuNoticeListApi="http://www.server.example/gongxuNotice/gongxuNoticeListApi"
    const val guaranteeRecordsListApi="http://www.server.example/guaranteeRecords/guaranteeRecordsListApi"
    const val saveguaranteeRecords="http://www.server.example/guaranteeRecords/saveguaranteeRecords"
    const val boutiqueVideoListApi="http://www.server.example/boutiqueVideo/boutiqueVideoListApi"

    //我的帖子
    const val postListApi="http://www.server.example/post/postListApi"

    //用户详情列表
    const val memberListApi="http://www.server.example/member/memberListApi"
    //获取广告列表
    const val advertisementListApi="http://www.server.example/advertisement/advertisementListApi"
   //根据职位id获取课程列表
    const val courseTypeByPositionList="http://www.server.example/courseType/courseTypeByPositionList"
    const val courseTypeListApi="http://www.server.example/courseType/courseTypeListApi"
//发送验证码
    const val getCode="http://www.server.example/login/code"
//普通注册接口
    const val userRegister="http://www.server.example/login/userRegister"
//修改密码
    const val findPassword="http://www.server.example/login/findPassword"
//普通登录接口
    const val login="http://www.server.example/login/login"
    const val isLoginingUser="http://www.server.example/login/isLoginingUser"
    const val findbytype="http://www.server.example/provideimg/findbytype"
//招聘信息列表
    const val recruitInformationListApi="http://www.server.example/recruitInformation/recruitInformationListApi"
    const val saverecruitInformation="http://www.server.example/recruitInformation/saverecruitInformation"
    const val chuanDongZhaoPinReturnCount="http://www.server.example/recruitInformation/chuanDongZhaoPinReturnCount"
    /**
     * deduct, mysave and finbbyid all share the integral path segment.
     */
    const val deduct="http://www.server.example/integral/deduct"

    const val releaseSettingListApi="http://www.server.example/releaseSetting/releaseSettingListApi"
    const val mysave="http://www.server.example/integral/mysave"

    const val finbbyid="http://www.server.example/integral/finbbyid"

    /**
     * wxLogin and qqLogin are separate routes under login, beside the plain login route above.
     */
    const val wxLogin="http://www.server.example/login/wxLogin"

    const val qqLogin="http://www.server.example/login/qqLogin"

    /**
     * The segment is spelled resumesubmission in lower case, and the same segment serves the
     * collection checks, lookups and deletions further down.
     */
    const val mysaveresumeSubmission="http://www.server.example/resumesubmission/mysaveresumeSubmission"

    //是否收藏该招聘信息
    const val isRecruitCollection="http://www.server.example/resumesubmission/isRecruitCollection"

    //是否收藏该简历信息
    const val isResumeCollection="http://www.server.example/resumesubmission/isResumeCollection"

    //收藏该简历
    const val resumeCollection="http://www.server.example/resumesubmission/resumeCollection"
    //获取简历收藏列表
    const val getResumeCollection="http://www.server.example/resumesubmission/getResumeCollection"

    /**
     * savePost shares the post segment with postListApi, favour, viewRemark, addRemark and
     * delpost.
     */
    const val savePost="http://www.server.example/post/savePost"
    //点赞
    const val favour="http://www.server.example/post/favour"
    //查看评论列表
    const val viewRemark="http://www.server.example/post/viewRemark"
    //点评
    const val addRemark="http://www.server.example/post/addRemark"
    /**
     * Despite its name, this route is under the feedback segment, not courseType.
     */
    const val savecourseType="http://www.server.example/feedback/savecourseType"
    /**
     * Each wxPay route in this object has an aliPay constant as well, e.g. unifiedOrderCourse
     * pairs with unifiedOrderCourse_aliPay further down.
     */
    const val unifiedOrderCourse="http://www.server.example/wxPay/unifiedOrderCourse"
    /**
     * Its Alipay counterpart is named unifiedOrderVip_alipay, with a lower-case p, unlike the
     * other _aliPay names, which matters when searching.
     */
    const val unifiedOrderVip="http://www.server.example/wxPay/unifiedOrderVip"
    /**
     * Its Alipay counterpart unifiedBoutiqueVideo_aliPay points at aliPay/unifiedOrderExamination,
     * so the two last segments differ.
     */
    const val unifiedBoutiqueVideo_wxPay="http://www.server.example/wxPay/unifiedBoutiqueVideo"
    //阿里支付
    const val unifiedBoutiqueVideo_aliPay="http://www.server.example/aliPay/unifiedOrderExamination"
    const val unifiedOrderIntegral="http://www.server.example/wxPay/unifiedOrderIntegral"
    const val unifiedOrderIntegral_aliPay="http://www.server.example/aliPay/unifiedOrderIntegral"

    //获取答题类型信息
    const val getAnswerTestInfo="http://www.server.example/answer/getAnswerTestInfo"

    //重置回去总分
    const val reset="http://www.server.example/answer/reset"

    //重置回去英语总分
    const val resetEnglish="http://www.server.example/answer/resetEnglish"

    //根据章节搜索题目的集合
    const val findanswerbyChapters="http://www.server.example/answer/findanswerbyChapters"

    const val findanswerbycps="http://www.server.example/answer/findanswerbycps"

    //根据类型搜索章节的集合
    const val findChapterslist="http://www.server.example/answer/findChapterslist"

    const val savecorrection="http://www.server.example/answer/savecorrection"

    /**
     * Pairs with findExaminationrecords below, while savehrecords and findhrecords form a second
     * save/find pair on the same answer segment.
     */
    const val saveExaminationrecords="http://www.server.example/answer/saveExaminationrecords"

    const val findExaminationrecords="http://www.server.example/answer/findExaminationrecords"
    /**
     * findanswerbyegls and findansweregls further down are distinct routes whose names differ only
     * by "by".
     */
    const val findanswerbyegls="http://www.server.example/answer/findanswerbyegls"
    const val savehrecords="http://www.server.example/answer/savehrecords"
    const val findhrecords="http://www.server.example/answer/findhrecords"

    //搜索英语答案
    const val findansweregls="http://www.server.example/answer/findansweregls"

    //精品课程是否测试过
    const val isBoTest="http://www.server.example/excellentCourse/isBoTest"

    const val software="http://www.server.example/software/software"
    /**
     * software is under the software segment, but softwareDownload is under upload, the same
     * segment as imgUpload.
     */
    const val softwareDownload="http://www.server.example/upload/softwareDownload"
    //根据id查看简历详情
    const val findcesumebyid="http://www.server.example/resume/findcesumebyid"
    /**
     * comIsOpenGuarantee, comOpenGuarantee and comOpenIsCan are three separate institution routes
     * whose names differ only in word order and Is/Can.
     */
    const val comIsOpenGuarantee="http://www.server.example/institution/comIsOpenGuarantee"
    //企业开通相应业务
    const val comOpenGuarantee="http://www.server.example/institution/comOpenGuarantee"
    const val comOpenIsCan="http://www.server.example/institution/comOpenIsCan"
    //出船保相关服务
   const val goBoatGuarantee="http://www.server.example/institution/goBoatGuarantee"
    //根据关键词进行搜索
    const val findbytiaojan="http://www.server.example/institution/findbytiaojan"
    //会员保开通
    const val memIsOpenGuarantee="http://www.server.example/institution/memIsOpenGuarantee"
    //会员保退费
    const val memTuiFeiGuarantee="http://www.server.example/institution/memTuiFeiGuarantee"
    //会员删除申请记录
    const val memDeleteGuarantee="http://www.server.example/institution/memDeleteGuarantee"
    //上船保查看申请记录
    const val getGuaranteeLogList="http://www.server.example/institution/getGuaranteeLogList"
    /**
     * certification is under login and certification_QQ_WX under member; the last segment is the
     * same, so only the prefix tells them apart.
     */
    const val certification="http://www.server.example/login/certification"
    const val certification_QQ_WX="http://www.server.example/member/certification"

    /**
     * orderList under particulars is a different route from orderListApi under order, despite the
     * similar name.
     */
    const val orderList="http://www.server.example/particulars/orderList"

    /**
     * A third courseType route next to courseTypeListApi and courseTypeByPositionList.
     */
    const val findCourseTypePositionList="http://www.server.example/courseType/findCourseTypePositionList"

    const val findbyname="http://www.server.example/agreement/findbyname"

    //删除某一条笔记
    const val delpost="http://www.server.example/post/delpost"

    //删除招聘信息
    const val delrecruitInformation="http://www.server.example/recruitInformation/delrecruitInformation"

    //删除已经投了的简历信息
    const val delresumeSubmission="http://www.server.example/resumesubmission/delresumeSubmission"

    //删除收藏简历信息
    const val delResumeCollection="http://www.server.example/resumesubmission/delResumeCollection"

    /**
     * Its segment is guaranteerecords in lower case, unlike guaranteeRecords in the routes above;
     * URL paths compare case-sensitively, so the spellings are not interchangeable.
     */
    const val delgongxuNotice="http://www.server.example/guaranteerecords/delgongxuNotice"

    //查找某一条招聘信息
    const val findpositionbyid="http://www.server.example/resumesubmission/findpositionbyid"

    //查找某一条简历信息
    const val findresumebyid="http://www.server.example/resumesubmission/findresumebyid"


    //点击问题进行收藏 或者取消收藏
    const val savequestionCollection="http://www.server.example/answer/savequestionCollection"

    //删除问题获取取消收藏
    const val delquestionCollection="http://www.server.example/answer/delquestionCollection"
    const val findmessagebyid="http://www.server.example/message/findmessagebyid"
    const val enterpriseRegister="http://www.server.example/login/enterpriseRegister"
    const val memberVipList="http://www.server.example/memberVip/memberVipList"
    const val unifiedOrderCourse_aliPay="http://www.server.example/aliPay/unifiedOrderCourse"

    //查看我的商城
    const val mymallListApi="http://www.server.example/mall/mymallListApi"

    const val delmall="http://www.server.example/resumeExperience/delmall"

    const val membergetInfoById="http://www.server.example/member/membergetInfoById"
    //升级会员阿里
    const val unifiedOrderVip_alipay="http://www.server.example/aliPay/unifiedOrderVip"


    /**
     * Shares the last segment savemall with savemall but sits under resumeExperience, like
     * mallListApi and delmall, so the prefix decides the route.
     */
    const val r_savemall="http://www.server.example/resumeExperience/savemall"
    /**
     * The only constant on the naturalendowments segment.
     */
    const val findnawsbytype="http://www.server.example/naturalendowments/findnawsbytype"

    //保函阿里支付
    const val unifiedOrderGuarantee_aliPay="http://www.server.example/aliPay/unifiedOrderGuarantee"
    //保函微信支付
    const val unifiedOrderGuarantee_wxPay="http://www.server.example/wxPay/unifiedOrderGuarantee"

}
