/*
 * Wraps the training back end's HTTP endpoints as RxJava 1 Observables, using the service client,
 * base path, token source and language code inherited from RiverchiefApi. Each
 * Observable-returning method first takes the authorization-token observable and, inside flatMap,
 * builds the endpoint path from basePath, picks the ApiService method and, for most calls,
 * serializes a fastjson object into a UTF-8 JSON body. The token, language code, path and body are
 * passed in whatever argument order that particular ApiService method declares, and that order
 * differs from call to call. Because this work runs in the flatMap callback, no ApiService method
 * is invoked until the returned Observable is subscribed and a token is emitted, and an exception
 * thrown there reaches the subscriber's onError. uploadFiles takes a different route: it reads the
 * token from AppPreferences directly and reports its result through a callback.
 */
package com.cysator.riverchief.framework.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.api.ApiService;
import com.cysator.riverchief.framework.bean.ActivityBean;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.bean.BannerListBean;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.bean.CoureseProblemAddSucceedBean;
import com.cysator.riverchief.framework.bean.CoureseProblemListBean;
import com.cysator.riverchief.framework.bean.CoureseProblemReplyAddSucceedBean;
import com.cysator.riverchief.framework.bean.CoureseProblemReplyListBean;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.bean.CourseDirectoryTreeBean;
import com.cysator.riverchief.framework.bean.CouseBrowseRecordsBean;
import com.cysator.riverchief.framework.bean.CreditsRecordBean;
import com.cysator.riverchief.framework.bean.CreditsToadayBean;
import com.cysator.riverchief.framework.bean.EvaluationListBean;
import com.cysator.riverchief.framework.bean.ExamExplanationBean;
import com.cysator.riverchief.framework.bean.FeedBackDetailBean;
import com.cysator.riverchief.framework.bean.FeedBackListBean;
import com.cysator.riverchief.framework.bean.FeedBackTypeListBean;
import com.cysator.riverchief.framework.bean.KnowledgeBaseListBean;
import com.cysator.riverchief.framework.bean.KnowledgeTypeListBean;
import com.cysator.riverchief.framework.bean.LessonListBean;
import com.cysator.riverchief.framework.bean.LessonStudyStatusBean;
import com.cysator.riverchief.framework.bean.LoginBean;
import com.cysator.riverchief.framework.bean.MessageContentBean;
import com.cysator.riverchief.framework.bean.MessageContentList;
import com.cysator.riverchief.framework.bean.MessageSubTypeByMsgType;
import com.cysator.riverchief.framework.bean.MessageUserReceiveByUserIdAndSubMsgType;
import com.cysator.riverchief.framework.bean.MssageCategoriesInfoListBean;
import com.cysator.riverchief.framework.bean.MyCalendaerActivityListBean;
import com.cysator.riverchief.framework.bean.MyCertificateDetailBean;
import com.cysator.riverchief.framework.bean.MyCertificateListBean;
import com.cysator.riverchief.framework.bean.MyDepartShareActivityListBean;
import com.cysator.riverchief.framework.bean.MyExamListBean;
import com.cysator.riverchief.framework.bean.PDFPreviewAbleBean;
import com.cysator.riverchief.framework.bean.SelectDirectoryListBean;
import com.cysator.riverchief.framework.bean.SelectPageByOwnerListBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.bean.ShareAcitityDetailBean;
import com.cysator.riverchief.framework.bean.ShareAcitityListBean;
import com.cysator.riverchief.framework.bean.ShareActivityAllListBean;
import com.cysator.riverchief.framework.bean.UserInforBean;
import com.cysator.riverchief.framework.bean.VersionBean;
import com.cysator.riverchief.framework.http.HttpCallback;
import com.cysator.riverchief.framework.http.HttpError;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.image.UploadCallback;
import com.cysator.riverchief.framework.util.image.UploadManager;
import com.cysator.riverchief.framework.util.files.AppPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * Declares no fields of its own and reads the inherited service and basePath, so the constructor's
 * assignment must happen before any request method's callback runs.
 */
public class TrainingRepository extends RiverchiefApi {
  /**
   * Stores the client in the inherited field that each Observable-returning method dereferences; a
   * null service is not caught here and only shows up later, as an onError when a request's
   * callback runs.
   */
  public TrainingRepository(ApiService service) {
    this.service = service;
    // only ensures the preferences instance exists
    AppPreferences.getInstance();
  }

  /**
   * Every request method starts from this observable. Each token it emits triggers one request
   * through flatMap, so a source that emitted twice would repeat the call, and an error here skips
   * the request and goes straight to the subscriber.
   */
  Observable<String> getAuthTokenObservable() {
    return getAuthorizationToken();
  }

  /**
   * Called inside each callback rather than captured when the request method is called, so the
   * language in effect when the token arrives is the one sent.
   */
  String getLanguageCode() {
    return getLocalLanguage();
  }

  /**
   * Turns plain form fields into RequestBody parts, each labelled with the multipart/form-data
   * media type. A null value becomes an empty body rather than being dropped, so
   * {"a":"1","b":null} yields two parts, the second empty. A null map throws at keySet(), and the
   * parts follow HashMap iteration order, not the caller's.
   */
  public static Map<String, RequestBody> toMultipartParts(Map<String, String> params) {
    Map<String, RequestBody> multipartParams = new HashMap<>();
    for (String key : params.keySet()) {
      multipartParams.put(key,
          RequestBody.create(MediaType.parse("multipart/form-data"),
              params.get(key) == null ? "" : params.get(key)));
    }
    return multipartParams;
  }

  /**
   * The JSON object is serialized only when the token arrives, so changes made to it after this
   * call but before then are included in the body; a null object throws inside the callback and
   * reaches onError.
   */
  public Observable<MessageSubTypeByMsgType> querySubTypeByMsgType(JSONObject jsonObject) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<MessageSubTypeByMsgType>>() {
      @Override
      public Observable<MessageSubTypeByMsgType> call(String auth_token) {

        return service.submitMessageSubTypeByMsgType(getLanguageCode(), basePath + "/msg/content/qrySubTypeByMsgType", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()));
      }
    });
  }

  /**
   * Takes no body: the path is joined to basePath inside the callback and passed after the token,
   * matching fetchCreditsToday's parameter order.
   */
  public Observable<CreditsToadayBean> getHomePageScore() {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CreditsToadayBean>>() {
      @Override
      public Observable<CreditsToadayBean> call(String auth_token) {
        return service.fetchCreditsToday(getLanguageCode(), auth_token, basePath + "/training/studentScore/getHomePageScore");
      }
    });
  }


  /**
   * No body. Here the path comes before the token in the argument list, the reverse of
   * fetchCreditsToday, so edits must follow each ApiService method's own signature.
   */
  public Observable<UserInforBean> getMyInfo() {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<UserInforBean>>() {
      @Override
      public Observable<UserInforBean> call(String auth_token) {
        return service.fetchUserInfo(getLanguageCode(), basePath + "/org/app/employee/my_info", auth_token);
      }
    });
  }

  /**
   * Same shape as querySubTypeByMsgType: the language code, then the path, then the token, then
   * the JSON body built from the caller's object.
   */
  public Observable<MessageUserReceiveByUserIdAndSubMsgType> queryUserReceiveByUserIdAndSubMsgType(JSONObject jsonObject) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<MessageUserReceiveByUserIdAndSubMsgType>>() {
      @Override
      public Observable<MessageUserReceiveByUserIdAndSubMsgType> call(String auth_token) {

        return service.submitMessageUserReceive(getLanguageCode(), basePath + "/msg/userReceive/qryUserReceiveByUserIdAndSubMsgType", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()));
      }
    });

  }

  /**
   * Goes through submitCommonWithPayload, the call that postJsonToPath, postJsonToPathWithBody and
   * saveCourseReply also use with other paths; this one passes the token before the path.
   */
  public Observable<CommonBean> addCourseBrowseRecord(JSONObject jsonObject) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommonWithPayload(getLanguageCode(), auth_token, basePath + "/training/course_browse_record_app/add", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()));
      }
    });
  }

  /**
   * Waits for a token but sends neither it nor the language code. The absolute URL, built inside
   * the callback from a fixed host plus basePath, is the only argument to fetchVersion.
   */
  public Observable<VersionBean> getAppVersion() {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<VersionBean>>() {
      @Override
      public Observable<VersionBean> call(String auth_token) {
        String url = "https://training-portal.example" + basePath + "/upm/app/version";
        return service.fetchVersion(url);
      }
    });
  }

  /**
   * Nothing here checks the fields of the JSON body; whatever the caller put into the object is
   * serialized and posted as it is.
   */
  public Observable<CoureseProblemAddSucceedBean> addCourseQuestion(JSONObject jsonObject) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CoureseProblemAddSucceedBean>>() {
      @Override
      public Observable<CoureseProblemAddSucceedBean> call(String auth_token) {
        return service.submitCourseProblemAdd(getLanguageCode(), auth_token, basePath + "/training/app/course_questions/add", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()));
      }
    });
  }

  /**
   * The id list is handed to the service as it is, not serialized here, so its encoding is left to
   * ApiService; no language code is passed, and an empty list still produces a request.
   */
  public Observable<CommonBean> insertDirectoryList(List<Long> courseDirectoryIdList) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommonIds(basePath + "/training/stuDirectoryFocus/insertDirectoryList",auth_token,courseDirectoryIdList);
      }
    });
  }

  /**
   * Mirrors addCourseQuestion with the reply path and its own result type; the body is built from
   * the caller's object only once the token arrives.
   */
  public Observable<CoureseProblemReplyAddSucceedBean> addCourseQuestionReply(JSONObject jsonObject) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CoureseProblemReplyAddSucceedBean>>() {
      @Override
      public Observable<CoureseProblemReplyAddSucceedBean> call(String auth_token) {
        return service.submitCourseProblemReplyAdd(getLanguageCode(), auth_token, basePath + "/training/app/course_questions_reply/add", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()));
      }
    });
  }


  public Observable<CommonBean> joinInStudy(JSONObject json) {
    // The absolute URL is fixed and logged when this method is called, before any subscription.
    // Only the token lookup and the body serialization wait for the callback.
    final String url = "https://training-portal.example" + basePath + "/training/student_course_app/add_try_study";
    Logger.debug("joinInStudy URL==" + url);
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommon(getLanguageCode(), url, auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }


  /**
   * submitCommonMessage takes the path before the token, unlike submitCommonWithPayload, which
   * takes the token first.
   */
  public Observable<CommonBean> addActivityEvaluation(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommonMessage(getLanguageCode(), basePath + "/training/activity_app/add_evaluation", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * The token observable still gates the call, but the emitted token is not used. The credentials
   * travel as multipart parts made by toMultipartParts, so a null entry in the map is sent as an
   * empty field.
   */
  public Observable<LoginBean> login(Map<String, String> json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<LoginBean>>() {
      @Override
      public Observable<LoginBean> call(String auth_token) {
        return service.submitLogin(getLanguageCode(), "https://training-portal.example" + basePath + "/uaa/oauth/token", toMultipartParts(json));
      }
    });
  }

  /**
   * isAdd only decides which of two reply paths receives the body; the JSON, the language code and
   * the service method are the same in both branches.
   */
  public Observable<CommonBean> saveCourseReply(final boolean isAdd, JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        if (isAdd) {
          return service.submitCommonWithPayload(getLanguageCode(), auth_token, basePath + "/training/app/training/admin/reply/update", RequestBody.create(
                  MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
        } else {
          return service.submitCommonWithPayload(getLanguageCode(), auth_token, basePath + "/training/app/training/admin/reply/add", RequestBody.create(
                  MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
        }
      }
    });
  }


  /**
   * The map goes to deleteCommon together with the path only; neither the emitted token nor the
   * language code is included in the call.
   */
  public Observable<CommonBean> removeToken(Map<String, Object> json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.deleteCommon(basePath + "/uaa/oauth/remove_token", json);
      }
    });
  }

  /**
   * Two flags choose one of four endpoints: share items carry the id as a shareId query parameter,
   * and plain activities carry it as id. For example, isShare=false, isJoin=false and id=7 request
   * basePath + "/training/activity_student/rmJoin?id=7". Only the share cancel uses
   * submitCommonFormUpdate; the other three use submitCommonFormData. The flags are read at call
   * time, so each returned Observable is tied to one endpoint.
   */
  public Observable<CommonBean> updateShareJoin(boolean isShare, int id, boolean isJoin) {
    if (isShare) {
      if (isJoin) {
        return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
          @Override
          public Observable<CommonBean> call(String auth_token) {
            return service.submitCommonFormData(getLanguageCode(), auth_token, basePath + "/training/trainingShare/user_client/shareUser/join?shareId=" + id);
          }
        });
      } else {
        return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
          @Override
          public Observable<CommonBean> call(String auth_token) {
            return service.submitCommonFormUpdate(getLanguageCode(), auth_token, basePath + "/training/trainingShare/user_client/shareUser/CancelSchedule?shareId=" + id);
          }
        });
      }
    } else {
      if (isJoin) {
        return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
          @Override
          public Observable<CommonBean> call(String auth_token) {
            return service.submitCommonFormData(getLanguageCode(), auth_token, basePath + "/training/activity_student/join?id=" + id);
          }
        });
      } else {
        return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
          @Override
          public Observable<CommonBean> call(String auth_token) {
            return service.submitCommonFormData(getLanguageCode(), auth_token, basePath + "/training/activity_student/rmJoin?id=" + id);
          }
        });
      }

    }
  }


  /**
   * Unlike the other message queries, this one passes no language code; submitCommonWithBody takes
   * the token first, then the path.
   */
  public Observable<CommonBean> getContentCount(JSONObject jsonObject) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommonWithBody(auth_token, basePath + "/msg/content/qryContentCount", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()));
      }
    });
  }

  /**
   * isWaitApply true selects wait_apply, and false selects apply. The map is handed to
   * submitCommonQuery unserialized, and no language code is sent.
   */
  public Observable<CommonBean> applyActivity(HashMap<String,Object> json,boolean isWaitApply) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommonQuery((basePath + ((isWaitApply) ? "/training/activity_app/wait_apply" : "/training/activity_app/apply"))
                , auth_token, json);
      }
    });
  }

  /**
   * The body is sent through deleteCommonRecord with the path before the token; no language code
   * is sent.
   */
  public Observable<CommonBean> deleteStudyData(JSONObject jsonObject) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {

        return service.deleteCommonRecord(basePath + "/training/stuClient/deleteStudyData", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()));
      }
    });
  }

  /**
   * Same map-based form as applyActivity, with a single fixed path and submitCommonWithParams
   * instead of submitCommonQuery.
   */
  public Observable<CommonBean> cancelActivityApply(HashMap<String,Object> json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommonWithParams(basePath + "/training/activity_app/cancel_apply", auth_token, json);
      }
    });
  }

  /**
   * The path comes before the token here; the body is the caller's JSON, serialized in the
   * callback.
   */
  public Observable<CourseDirectoryTreeBean> getDirectoryTree(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CourseDirectoryTreeBean>>() {
      @Override
      public Observable<CourseDirectoryTreeBean> call(String auth_token) {
        return service.submitCourseDirectoryTree(getLanguageCode(), basePath + "/training/directory/selectDirectoryTree", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }


  public Observable<MessageContentBean> getMessageContent(String msg_id) {

    // msg_id is concatenated into the URL unencoded when this method is called, so a null id gives
    // the literal segment "null". The absolute URL is the only address argument, and no language
    // code is sent.
    final String url = "https://training-portal.example" + basePath + "/msg/content/get/" + msg_id;
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<MessageContentBean>>() {
      @Override
      public Observable<MessageContentBean> call(String auth_token) {
        return service.fetchPortalMessageSearchContent(auth_token, url);
      }
    });
  }


  /**
   * For share items, activityId becomes a shareId query parameter. Otherwise it goes in as the
   * "id" entry of a map built before subscription and is sent through submitCommonParams without a
   * language code. For example, 12 gives "?shareId=12" in the first case and {"id":12} in the
   * second.
   */
  public Observable<CommonBean> signInActivity(boolean isShare, int activityId) {
    if (isShare) {
      return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
        @Override
        public Observable<CommonBean> call(String auth_token) {
          return service.submitCommonFormData(getLanguageCode(),
                  auth_token, basePath + "/training/trainingShare/user_client/shareUser/sign?shareId=" + activityId);
        }
      });

    } else {
      HashMap<String, Object> parmes = new HashMap<>();
      parmes.put("id", activityId);
      return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
        @Override
        public Observable<CommonBean> call(String auth_token) {
          return service.submitCommonParams(basePath + "/training/activity_app/sign_in", auth_token, parmes);
        }
      });

    }
  }

  /**
   * s is appended to basePath with no separator added, so passing "/training/x" reaches basePath +
   * "/training/x". It behaves the same as postJsonToPathWithBody.
   */
  public Observable<CommonBean> postJsonToPath(String s, JSONObject json) {
    final String path = s;
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommonWithPayload(getLanguageCode(), auth_token, basePath + path, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });

  }

  /**
   * _info becomes the lessonId query parameter of an absolute URL. Only the token and that URL are
   * passed: no body and no language code.
   */
  public Observable<CommonBean> createStudent(int _info) {
    final int lessonId = _info;
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommonToken(auth_token,
                "https://training-portal.example" + basePath + "/training/student/create/?lessonId=" + lessonId);
      }
    });
  }


  /**
   * is_modify is used only as the path suffix after basePath; the body and the service call are
   * the same as in postJsonToPath.
   */
  public Observable<CommonBean> postJsonToPathWithBody(String is_modify, JSONObject json) {
    final String path = is_modify;
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommonWithPayload(getLanguageCode(), auth_token, basePath + path, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });

  }

  /**
   * Skips the token observable. isCaiwu picks one of two upload endpoints, while isPicture,
   * MaxSizeKB and the file list go unchanged to UploadManager. The outcome comes back through
   * callback rather than an Observable.
   */
  public void uploadFiles( final boolean isCaiwu,final boolean isPicture,int MaxSizeKB,List<String> info,
                       final HttpCallback<String> callback) {

    // The stored token type and token are concatenated with no separator and read once, right
    // here, so a token refreshed after this call is not used for this upload.
    String authToken = AppPreferences.getInstance().getTokenType() + AppPreferences.getInstance().getToken();

    String uploadURL = "https://training-portal.example" + basePath + (isCaiwu?"/qos/oss/multiple-upload":"/zuul/common/file/batch_upload");

    Logger.debug("upLoadFiles isCaiwu==" + isCaiwu + "   isPicture==" + isPicture + "   maxSizeKB==" + MaxSizeKB + "   uploadUrl==" + uploadURL);

    // Nothing here switches threads; the callback methods run on whatever thread UploadManager
    // invokes them from.
    UploadManager.getInstance().upload(isPicture, MaxSizeKB, info,authToken,uploadURL, new UploadCallback() {
      @Override
      public void onSuccess(String response) {

        // The raw response string is forwarded unparsed; any decoding is left to the caller.
        callback.onSuccess(response);

      }

      @Override
      public void onFailure(String message) {

        // Callers get only the message text, wrapped in HttpError; no status code or exception
        // object is forwarded.
        callback.onFailure(new HttpError(message));
      }
    });


  }

  /**
   * The path comes before the token, and no language code is sent; the body is the caller's JSON.
   */
  public Observable<CommonBean> updateMessageInbox(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.updateCommonEntry(basePath + "/msg/contentInbox/updateByUserIdandSubMsgType", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * id goes into the path and type=PDF is fixed in the query string, so id "ab1" ends the request
   * with "/able_to_preview/ab1?type=PDF". The id is not encoded.
   */
  public Observable<PDFPreviewAbleBean> canPreviewPdf(String id) {

    return getAuthTokenObservable().flatMap(new Func1<String, Observable<PDFPreviewAbleBean>>() {
      @Override
      public Observable<PDFPreviewAbleBean> call(String auth_token) {
        return service.fetchPdfPreviewable(getLanguageCode(),
                auth_token, basePath + "/docconverter/doc/minio/able_to_preview/" + id + "?type=PDF");
      }
    });
  }

  public Observable<CommonBean> updateStudyStatus(int status) {
    // status becomes a path segment of an absolute URL fixed at call time; for example, 2 ends the
    // URL with "/update_status/2". Only the token and the URL reach submitCommonRemoval.
    final String url = "https://training-portal.example" + basePath + "/training/student_course_app/update_status/" + status;
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommonRemoval(auth_token, url);
      }
    });
  }

  public Observable<ActivityBean> getActivityDetail(int activityId) {
    // Built and logged when this method is called; activityId is the last path segment of the
    // absolute URL.
    final String url = "https://training-portal.example" + basePath + "/training/activity_app/get_detail/" + activityId;
    Logger.debug("getActivityDetail  url  url==:" + url);
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<ActivityBean>>() {
      @Override
      public Observable<ActivityBean> call(String auth_token) {
        return service.fetchActivity(getLanguageCode(),
                url, auth_token);
      }
    });
  }

  /**
   * The path comes before the token, and no language code is sent; the body is serialized in the
   * callback.
   */
  public Observable<CommonBean> updateUserReceive(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommonRecordRequest(basePath + "/msg/userReceive/refactUpdateOrInsert", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * No body and no language code: just the path and the token.
   */
  public Observable<CommonBean> getMyActivities() {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.fetchCommonByUrl(basePath + "/training/activity_app/get_activity_own", auth_token);
      }
    });
  }

  /**
   * Same form as updateUserReceive, through submitCommonAction, which takes the path, then the
   * token, then the body.
   */
  public Observable<CommonBean> updateLessonProcess(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        return service.submitCommonAction(basePath + "/training/lesson/updateProcess", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * The language code, then the path, then the token, then the body; the result is parsed as an
   * activity page list.
   */
  public Observable<ActivityPageListBean> getActivityPage(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<ActivityPageListBean>>() {
      @Override
      public Observable<ActivityPageListBean> call(String auth_token) {
        return service.submitActivityPageList(getLanguageCode(), basePath + "/training/activity_app/page", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * submitShareActivityAllList takes the token before the path, unlike submitActivityPageList.
   */
  public Observable<ShareActivityAllListBean> getShareActivityAllPage(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<ShareActivityAllListBean>>() {
      @Override
      public Observable<ShareActivityAllListBean> call(String auth_token) {
        return service.submitShareActivityAllList(getLanguageCode(), auth_token, basePath + "/training/trainingShare/system_client/share/page_all", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * flag=1 is fixed in the query string, while the caller's filters travel in the JSON body.
   */
  public Observable<BannerListBean> getBannerList(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<BannerListBean>>() {
      @Override
      public Observable<BannerListBean> call(String auth_token) {
        return service.submitBannerList(getLanguageCode(), basePath + "/training/banner/list?flag=1", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * Same argument order as getMessageContentList: the language code, then the path, then the
   * token, then the body.
   */
  public Observable<MssageCategoriesInfoListBean> getMessageCategories(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<MssageCategoriesInfoListBean>>() {
      @Override
      public Observable<MssageCategoriesInfoListBean> call(String auth_token) {
        return service.submitMessageCategoriesInfoList(getLanguageCode(), basePath + "/msg/content/qryCategoriesInfo", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * Posts the caller's query object as JSON, serialized when the token arrives, and parses the
   * reply as a message content list.
   */
  public Observable<MessageContentList> getMessageContentList(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<MessageContentList>>() {
      @Override
      public Observable<MessageContentList> call(String auth_token) {
        return service.submitMessageContentList(getLanguageCode(), basePath + "/msg/content/qryContentList", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * type selects the endpoint by exact string match. TextUtils.equals accepts null, so null or any
   * value other than "1", "2" or "3" falls to the last branch. For example, type "3" with courseId
   * 40 ends the URL with "/get_detail_door/40", and the URL is fixed before subscription.
   */
  public Observable<CoureseDetailBean> getCourseBaseInfo(int courseId, String type) {
    String _url = "";
    if (TextUtils.equals("1", type)) {
      // MicroVideo
      _url = "https://training-portal.example" + basePath + "/training/microVideo/getMicroVideoBaseInfo/" + courseId;
    } else if (TextUtils.equals("2", type)) {
      // PlanList
      _url = "https://training-portal.example" + basePath + "/training/studyPlan/getPlanBaseInfo/" + courseId;
    } else if (TextUtils.equals("3", type)) {
      //Mooc
      _url = "https://training-portal.example" + basePath + "/training/mooc_base/get_detail_door/" + courseId;
    } else {
      // ordinaryCourse
      _url = "https://training-portal.example" + basePath + "/training/course/getCourseBaseInfo/" + courseId;
    }
    Logger.debug("getCourseBaseInfo    url==:" + _url);
    // A final copy is needed because _url is reassigned above, and the anonymous callback can only
    // capture a variable that is not reassigned.
    final String url = _url;
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CoureseDetailBean>>() {
      @Override
      public Observable<CoureseDetailBean> call(String auth_token) {
        return service.fetchCourseDetail(getLanguageCode(), auth_token, url);
      }
    });

  }

  /**
   * The token comes before the path; the paging filters are whatever the caller put into the JSON
   * object.
   */
  public Observable<CouseBrowseRecordsBean> getCourseBrowseRecordPage(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CouseBrowseRecordsBean>>() {
      @Override
      public Observable<CouseBrowseRecordsBean> call(String auth_token) {
        return service.submitCourseBrowseRecords(getLanguageCode(), auth_token, basePath + "/training/course_browse_record_app/page", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<CourseDirectoryBean> getEnabledDirectoryList() {
    // Sends an empty JSON object, serialized as "{}", so the request carries no caller-supplied
    // filters.
    JSONObject json = new JSONObject();
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CourseDirectoryBean>>() {
      @Override
      public Observable<CourseDirectoryBean> call(String auth_token) {
        return service.submitCourseDirectory(getLanguageCode(), basePath + "/training/courseBackground/selectEnabledDirectoryList", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * The token comes before the path here, unlike the activity and message list calls.
   */
  public Observable<CoureseProblemListBean> getCourseQuestionPage(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CoureseProblemListBean>>() {
      @Override
      public Observable<CoureseProblemListBean> call(String auth_token) {
        return service.submitCoureseProblemList(getLanguageCode(), auth_token, basePath + "/training/app/course_questions/page", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * Same form as getCourseQuestionPage, with the reply paging path and its own result type.
   */
  public Observable<CoureseProblemReplyListBean> getCourseQuestionReplyPage(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CoureseProblemReplyListBean>>() {
      @Override
      public Observable<CoureseProblemReplyListBean> call(String auth_token) {
        return service.submitCourseProblemReplyList(getLanguageCode(), auth_token, basePath + "/training/app/course_questions_reply/page", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * The token, then the path, then the body built from the caller's paging object.
   */
  public Observable<CreditsRecordBean> getCreditsRecordPage(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CreditsRecordBean>>() {
      @Override
      public Observable<CreditsRecordBean> call(String auth_token) {
        return service.submitCreditsRecord(getLanguageCode(), auth_token, basePath + "/training/studentScore/page", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * The path comes before the token; the caller's object selects the page of evaluations.
   */
  public Observable<EvaluationListBean> getEvaluationPage(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<EvaluationListBean>>() {
      @Override
      public Observable<EvaluationListBean> call(String auth_token) {
        return service.submitEvaluationList(getLanguageCode(), basePath + "/training/activity_app/evaluation_page", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<ExamExplanationBean> getExamExplanation(int examId) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<ExamExplanationBean>>() {
      @Override
      public Observable<ExamExplanationBean> call(String auth_token) {
        // examId is appended after a "/" separator, so 5 yields
        // ".../get_current_user_exam_explanation/5"; there is no body.
        return service.fetchExamExplanation(getLanguageCode(), auth_token, basePath + "/eval/exam/user_client/get_current_user_exam_explanation" + "/" + examId);
      }
    });
  }

  public Observable<FeedBackDetailBean> getFeedBackDetail(String feedbackId) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<FeedBackDetailBean>>() {
      @Override
      public Observable<FeedBackDetailBean> call(String auth_token) {
        // feedbackId is concatenated as is, so a null id produces the segment "null".
        return service.fetchFeedBackDetail(getLanguageCode(), auth_token, basePath + "/training/app/training/admin/feedback/get" + "/" + feedbackId);
      }
    });
  }

  public Observable<FeedBackListBean> getFeedBackList(JSONObject json, final boolean isReplied) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<FeedBackListBean>>() {
      @Override
      public Observable<FeedBackListBean> call(String auth_token) {
        // isReplied true selects the list path, and false selects listNotReplay; both take the
        // same body and return the same type.
        return service.submitFeedBackList(getLanguageCode(), basePath + (isReplied ? "/training/app/training/admin/feedback/list" : "/training/app/training/admin/feedback/listNotReplay")
                , auth_token, RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<FeedBackTypeListBean> getFeedBackTypeList(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<FeedBackTypeListBean>>() {
      @Override
      public Observable<FeedBackTypeListBean> call(String auth_token) {
        // The path comes before the token; the filter object is the caller's.
        return service.submitFeedBackTypeList(getLanguageCode(), basePath + "/training/app/admin/fbType/list", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<KnowledgeBaseListBean> getKnowledgeBaseList(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<KnowledgeBaseListBean>>() {
      @Override
      public Observable<KnowledgeBaseListBean> call(String auth_token) {
        // Posts the caller's query to the knowledge query path, with the path before the token.
        return service.submitKnowledgeBaseList(getLanguageCode(), basePath + "/wiki/user-knowledge/query", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<KnowledgeTypeListBean> getKnowledgeTypeList() {
    // The body is built here as {"source":"training"}, so callers cannot add filters.
    JSONObject json = new JSONObject();
    json.put("source", "training");
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<KnowledgeTypeListBean>>() {
      @Override
      public Observable<KnowledgeTypeListBean> call(String auth_token) {
        return service.submitKnowledgeTypeList(getLanguageCode(), basePath + "/wiki/knowledge-type/list", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<LessonListBean> getLessonList(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<LessonListBean>>() {
      @Override
      public Observable<LessonListBean> call(String auth_token) {
        // The language code, then the path, then the token, then the caller's JSON.
        return service.submitLessonList(getLanguageCode(), basePath + "/training/lesson/getLessonList", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<LessonStudyStatusBean> getLessonStudyStatus(String lessonId) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<LessonStudyStatusBean>>() {
      @Override
      public Observable<LessonStudyStatusBean> call(String auth_token) {
        // lessonId is appended after a "/" and is not encoded; there is no body.
        return service.deleteLessonStudyStatus(getLanguageCode(), auth_token, basePath + "/training/lesson/getLessonStudyStatus" + "/" + lessonId);
      }
    });
  }

  /**
   * Shares submitActivityPageQuery and its result type with getActivityPageCount; only the path
   * differs.
   */
  public Observable<ActivityPageListBean> getMyActivityPage(JSONObject jsonObject) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<ActivityPageListBean>>() {
      @Override
      public Observable<ActivityPageListBean> call(String auth_token) {
        return service.submitActivityPageQuery(getLanguageCode(), basePath + "/training/activity_app/my_page", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()));
      }
    });
  }

  /**
   * Same call as getMyActivityPage with the page_count path, so the count comes back inside an
   * ActivityPageListBean.
   */
  public Observable<ActivityPageListBean> getActivityPageCount(JSONObject jsonObject) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<ActivityPageListBean>>() {
      @Override
      public Observable<ActivityPageListBean> call(String auth_token) {
        return service.submitActivityPageQuery(getLanguageCode(), basePath + "/training/activity_app/page_count", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString()));
      }
    });
  }

  public Observable<MyCalendaerActivityListBean> getMyCalendarActivityList(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<MyCalendaerActivityListBean>>() {
      @Override
      public Observable<MyCalendaerActivityListBean> call(String auth_token) {
        // The token comes before the path; the date range or filters are whatever the caller put
        // into the JSON.
        return service.submitMyCalendarActivityList(getLanguageCode(), auth_token, basePath + "/training/trainingShare/user_client/shareUser/myCalendar", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<MyCertificateDetailBean> getMyCertificateDetail(String certId) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<MyCertificateDetailBean>>() {
      @Override
      public Observable<MyCertificateDetailBean> call(String auth_token) {
        // certId is concatenated into the path unencoded; there is no body.
        return service.fetchMyCertificateDetail(getLanguageCode(), auth_token, basePath + "/training/user_certificate_app/get_my_detail/" + certId);
      }
    });
  }

  public Observable<MyCertificateListBean> getMyCertificatePage(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<MyCertificateListBean>>() {
      @Override
      public Observable<MyCertificateListBean> call(String auth_token) {
        // The token, then the path, then the body serialized from the caller's object.
        return service.submitMyCertificateList(getLanguageCode(), auth_token, basePath + "/training/user_certificate_app/page", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<MyDepartShareActivityListBean> getMyDepartShareActivityPage(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<MyDepartShareActivityListBean>>() {
      @Override
      public Observable<MyDepartShareActivityListBean> call(String auth_token) {
        // submitMyDepartShareActivityList takes the path before the token.
        return service.submitMyDepartShareActivityList(getLanguageCode(), basePath + "/training/trainingShare/user_client/shareUser/myPage", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<MyExamListBean> getMyExamPage(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<MyExamListBean>>() {
      @Override
      public Observable<MyExamListBean> call(String auth_token) {
        // The token comes before the path; the body is the caller's paging object.
        return service.submitMyExamList(getLanguageCode(), auth_token, basePath + "/eval/exam/user_client/page_my_exam", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<CommonBean> getAdvisorName() {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        // No body: just the language code, the token and the path.
        return service.fetchCommonStatus(getLanguageCode(), auth_token, basePath + "/training/advisor/getAdvisorName");
      }
    });
  }

  public Observable<SelectDirectoryListBean> getSelectDirectoryList() {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<SelectDirectoryListBean>>() {
      @Override
      public Observable<SelectDirectoryListBean> call(String auth_token) {
        // Passes a new, empty HashMap rather than a JSON body, so no parameters are supplied.
        return service.fetchSelectDirectoryList(getLanguageCode(), basePath + "/training/stuDirectoryFocus/selectDirectoryList", auth_token, new HashMap<>());
      }
    });
  }

  public Observable<SelectPageByOwnerListBean> getSelectPageByOwnerList(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<SelectPageByOwnerListBean>>() {
      @Override
      public Observable<SelectPageByOwnerListBean> call(String auth_token) {
        // The path comes before the token; the caller's JSON is serialized in the callback.
        return service.submitSelectPageByOwnerList(getLanguageCode(), basePath + "/training/stuClient/selectPageByOwner", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<SelectPagerCenterListBean> getSelectPageCenterList(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<SelectPagerCenterListBean>>() {
      @Override
      public Observable<SelectPagerCenterListBean> call(String auth_token) {
        // Same form as getSelectPageByOwnerList, with the page-center path and its own result
        // type.
        return service.submitSelectPagerCenterList(getLanguageCode(), basePath + "/training/stuClient/selectPageCenter", auth_token, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  public Observable<ShareAcitityDetailBean> getShareActivityDetail(String shareId) {
    // shareId is built into a path relative to basePath when this method is called, unlike the
    // absolute URL in getActivityDetail.
    final String url = basePath + "/training/trainingShare/user_client/shareUser/" + shareId;
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<ShareAcitityDetailBean>>() {
      @Override
      public Observable<ShareAcitityDetailBean> call(String auth_token) {
        return service.fetchShareActivityDetail(getLanguageCode(), auth_token, url);
      }
    });
  }

  public Observable<ShareAcitityListBean> getShareActivityCalendarList(JSONObject json) {
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<ShareAcitityListBean>>() {
      @Override
      public Observable<ShareAcitityListBean> call(String auth_token) {
        // The token comes before the path; the caller's JSON selects the calendar range.
        return service.submitShareActivityList(getLanguageCode(), auth_token, basePath + "/training/trainingShare/user_client/shareUser/calendarList", RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }

  /**
   * DELETE with the JSON body to a training path.
   */
  public Observable<CommonBean> deleteRequest(final String path, final JSONObject json) {
    // Like postJsonToPath, path is appended to basePath with no separator added, and the language
    // code is included.
    return getAuthTokenObservable().flatMap(new Func1<String, Observable<CommonBean>>() {
      @Override
      public Observable<CommonBean> call(String auth_token) {
        // A null json throws when serialized here and reaches the subscriber's onError.
        return service.deleteCommonEntry(getLanguageCode(), auth_token, basePath + path, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString()));
      }
    });
  }
}
