/*
 * Fetches activity feed data through Retrofit for four kinds of request: a user's feed, all
 * channels, pinned channels and a single feed's details. Each public method first reads the stored
 * token status. If only the refresh token is valid, it refreshes the token through LoginAPIWrapper
 * and then issues the request. Each request builds a JSON body and hands the call to
 * HttpOperationWrapper, which reports back through onSuccess or onFailure, and these forward to
 * the event tracker. m_call keeps the latest call so cancelTransaction can stop it.
 */
package com.cyrabex.android.IntranetDASHBOARD.services.wrappers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.cyrabex.android.IntranetDASHBOARD.interfaces.IActivityFeedService;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpOperationCallback;
import com.cyrabex.android.IntranetDASHBOARD.models.Channel.AllChannel;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpOperationWrapper;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpRequestHeader;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ActivityFeedWrapper implements IHttpOperationCallback {
	/**
	 * Receives every result; all four public methods do nothing at all when it is null.
	 */
	private IHttpEventTracker<ContentResponse> m_eventTracker;

	/**
	 * Overwritten each time m_getServiceInstance runs, and set to null if building fails.
	 */
	private IActivityFeedService m_service;
	/**
	 * Replaced by each new request, so cancelTransaction reaches only the most recent one.
	 */
	private Call<ContentResponse> m_call;
	private HttpOperationWrapper m_httpOperationWrapper = new HttpOperationWrapper();
	/**
	 * Passed to LoginAPIWrapper when a token refresh is needed.
	 */
	private Context m_context;

	public ActivityFeedWrapper(@NonNull IHttpEventTracker<ContentResponse> eventTracker,
							   @NonNull Context context) {
		this.m_context = context;
		m_eventTracker = eventTracker;
	}

	/**
	 * get a new instance
	 *
	 * @return new instance of {@link IActivityFeedService} and null if something went wrong
	 */
	private IActivityFeedService m_getServiceInstance() {
		// Builds a fresh OkHttpClient and Retrofit service on every call, with a 10 s read timeout
		// and a 15 s connect timeout. Any exception while building yields null, which callers
		// report to the tracker as a failure.
		try {
			OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
			// Every request sent by this client passes through the shared HttpRequestHeader
			// interceptor.
			httpClient.interceptors().add(HttpRequestHeader.getInstance());
			httpClient.readTimeout(10L, TimeUnit.SECONDS);
			httpClient.connectTimeout(15L, TimeUnit.SECONDS);
			OkHttpClient okHttpClient = httpClient.build();

			// Takes the builder from NetworkUtil and attaches the client configured above.
			Retrofit retrofit = NetworkUtil.getRetrofitInstance()
					.client(okHttpClient)
					.build();
			m_service = retrofit.create(IActivityFeedService.class);
		} catch (Exception e) {
			m_service = null;
		}
		return m_service;
	}

	/**
	 * Dispatches on the token status string: "valid_access_token" requests at once,
	 * "valid_refresh_token" refreshes first, and "invalid_tokens" fails straight away.
	 */
	public void getFeedDetails(@NonNull String feedId) {
		if (null != m_eventTracker) {
			Pair<String, UserToken> tokenStatus = NetworkUtil.getUserToken();
			// A status matching no case makes no request and calls no tracker method.
			switch (tokenStatus.first) {
				case "valid_access_token":
					m_callGetFeedDetails(feedId);
					break;

				case "valid_refresh_token":
					UserToken token = tokenStatus.second;
					// The refreshed UserToken passed to onLoginSuccess is not used here; the
					// request is simply retried.
					LoginAPIWrapper loginAPIWrapper = new LoginAPIWrapper(
							new LoginAPIWrapper.ILoginEventTracker() {
								@Override
								public void onLoginSuccess(@NonNull UserToken userToken) {
									m_callGetFeedDetails(feedId);
								}

								@Override
								public void onLoginFail(@NonNull String message, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
									// Refresh failures reach the tracker unchanged, so callers
									// cannot tell them apart from feed failures.
									m_eventTracker.onCallFail(message, t, errorBody);
								}
							}, m_context);

					// Sends the old access token together with the refresh token, using the
					// "refresh_token" grant type.
					loginAPIWrapper.getNewAccessToken(token.getAccessToken(), token.getRefreshToken()
							, "refresh_token");
					break;

				case "invalid_tokens":
					// An access-denied failure carries no error body.
					m_eventTracker.onCallFail("Access denied"
							, new Throwable("Access denied"), null);
					break;
			}
		}
	}

	/**
	 * loadingIndex is the start position for paging; for example, passing 20 asks for entries from
	 * index 20 on.
	 */
	public void getUserActivityFeed(@NonNull final String userId, final int loadingIndex) {
		if (null != m_eventTracker) {
			Pair<String, UserToken> tokenStatus = NetworkUtil.getUserToken();
			switch (tokenStatus.first) {
				case "valid_access_token":
					m_callGetActivityFeed(userId, loadingIndex);
					break;

				case "valid_refresh_token":
					UserToken token = tokenStatus.second;
					LoginAPIWrapper loginAPIWrapper = new LoginAPIWrapper(
							new LoginAPIWrapper.ILoginEventTracker() {
								@Override
								public void onLoginSuccess(@NonNull UserToken userToken) {
									m_callGetActivityFeed(userId, loadingIndex);
								}

								@Override
								public void onLoginFail(@NonNull String message, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
									m_eventTracker.onCallFail(message, t, errorBody);
								}
							}, m_context);

					loginAPIWrapper.getNewAccessToken(token.getAccessToken(), token.getRefreshToken()
							, "refresh_token");
					break;

				case "invalid_tokens":
					m_eventTracker.onCallFail("Access denied"
							, new Throwable("Access denied"), null);
					break;
			}
		}
	}

	/**
	 * Follows the same token dispatch for the all-channels feed; it needs no user id.
	 */
	public void getUserAllChannelsActivityFeed(final int loadingIndex) {
		if (null != m_eventTracker) {
			Pair<String, UserToken> tokenStatus = NetworkUtil.getUserToken();
			switch (tokenStatus.first) {
				case "valid_access_token":
					m_callGetChannelsActivityFeed(loadingIndex);
					break;

				case "valid_refresh_token":
					UserToken token = tokenStatus.second;
					LoginAPIWrapper loginAPIWrapper = new LoginAPIWrapper(
							new LoginAPIWrapper.ILoginEventTracker() {
								@Override
								public void onLoginSuccess(@NonNull UserToken userToken) {
									m_callGetChannelsActivityFeed(loadingIndex);
								}

								@Override
								public void onLoginFail(@NonNull String message, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
									m_eventTracker.onCallFail(message, t, errorBody);
								}
							}, m_context);

					loginAPIWrapper.getNewAccessToken(token.getAccessToken(), token.getRefreshToken()
							, "refresh_token");
					break;

				case "invalid_tokens":
					m_eventTracker.onCallFail("Access denied"
							, new Throwable("Access denied"), null);
					break;
			}
		}
	}

	/**
	 * Follows the same token dispatch for the feed of the user's pinned channels.
	 */
	public void getUserPinnedChannelsActivityFeed(@NonNull final String userId, final int loadingIndex) {
		if (null != m_eventTracker) {
			Pair<String, UserToken> tokenStatus = NetworkUtil.getUserToken();
			switch (tokenStatus.first) {
				case "valid_access_token":
					m_callGetPinnedChannelsActivityFeed(userId, loadingIndex);
					break;

				case "valid_refresh_token":
					UserToken token = tokenStatus.second;
					LoginAPIWrapper loginAPIWrapper = new LoginAPIWrapper(
							new LoginAPIWrapper.ILoginEventTracker() {
								@Override
								public void onLoginSuccess(@NonNull UserToken userToken) {
									m_callGetPinnedChannelsActivityFeed(userId, loadingIndex);
								}

								@Override
								public void onLoginFail(@NonNull String message, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
									m_eventTracker.onCallFail(message, t, errorBody);
								}
							}, m_context);

					loginAPIWrapper.getNewAccessToken(token.getAccessToken(), token.getRefreshToken()
							, "refresh_token");
					break;

				case "invalid_tokens":
					m_eventTracker.onCallFail("Access denied"
							, new Throwable("Access denied"), null);
					break;
			}
		}
	}

	/**
	 * creates a activity feed request for user
	 *
	 * @param userId userId of user who is seeking for feed
	 * @param loadingIndex starting index from which activity feed will be loaded
	 */
	private void m_callGetActivityFeed(@NonNull final String userId, final int loadingIndex) {
		// If the service cannot be built, the tracker gets a "Bad Request" failure and no call is
		// made.
		if (null != m_getServiceInstance()
				&& null != m_httpOperationWrapper) {
			RequestBody requestBody = RequestBody
					.create(MediaType.parse("application/json")
							, new ActivityFeed().buildActivityFeedRequest(userId, loadingIndex));

			// The content type is also passed to the service as an explicit "application/json"
			// argument.
			m_call = m_getServiceInstance().getActivityFeed("application/json", requestBody);
			// The wrapper runs the call and calls this object's onSuccess or onFailure when it
			// finishes.
			m_httpOperationWrapper.initCall(m_call, this);
		} else {
			m_eventTracker.onCallFail("Bad Request"
					, new Throwable("Something went wrong, Try again later!")
					, null);
		}
	}

	/**
	 * creates a activity feed request for all channels
	 *
	 * @param loadingIndex starting index from which activity feed will be loaded
	 */
	private void m_callGetChannelsActivityFeed(final int loadingIndex) {
		// Same as the user feed, but the body comes from AllChannel and a build failure is
		// reported with the "retrofit_instance" message.
		if (null != m_getServiceInstance()
				&& null != m_httpOperationWrapper) {
			RequestBody requestBody = RequestBody
					.create(MediaType.parse("application/json")
							, new AllChannel().buildGetAllChannelActivityFeedRequest(loadingIndex));

			m_call = m_getServiceInstance().getActivityFeed("application/json", requestBody);
			m_httpOperationWrapper.initCall(m_call, this);
		} else {
			m_eventTracker.onCallFail("retrofit_instance"
					, new Throwable("Something went wrong, Try again later!")
					, null);
		}
	}

	/**
	 * creates a activity feed request for pinned channels
	 *
	 * @param userId       userId of user who is seeking for feed
	 * @param loadingIndex starting index from which activity feed will be loaded
	 */
	private void m_callGetPinnedChannelsActivityFeed(@NonNull final String userId, final int loadingIndex) {
		// The pinned-channel request uses the same getActivityFeed endpoint, with a body built by
		// AllChannel.
		if (null != m_getServiceInstance()
				&& null != m_httpOperationWrapper) {
			RequestBody requestBody = RequestBody
					.create(MediaType.parse("application/json")
							, new AllChannel().buildGetPinnedChannelActivityFeedRequest(userId, loadingIndex));

			m_call = m_getServiceInstance().getActivityFeed("application/json", requestBody);
			m_httpOperationWrapper.initCall(m_call, this);
		} else {
			m_eventTracker.onCallFail("Bad Request"
					, new Throwable("Something went wrong, Try again later!")
					, null);
		}
	}

	/**
	 * creates a activity feed detail request
	 *
	 * @param feedId feedId of feed to fetch
	 */
	private void m_callGetFeedDetails(@NonNull String feedId) {
		// A build failure is reported with the "retrofit_instance" message.
		if (null != m_getServiceInstance()
				&& null != m_httpOperationWrapper) {
			RequestBody requestBody = RequestBody
					.create(MediaType.parse("application/json")
							, new ActivityFeed().buildFeedDetailsRequest(feedId));

			// Unlike the feed methods, this uses the separate getActivityFeedDetails endpoint.
			m_call = m_getServiceInstance().getActivityFeedDetails("application/json", requestBody);
			m_httpOperationWrapper.initCall(m_call, this);
		} else {
			m_eventTracker.onCallFail("retrofit_instance"
					, new Throwable("Something went wrong, Try again later!")
					, null);
		}
	}

	/**
	 * cancel current activity feed request if executed
	 */
	public void cancelTransaction() {
		// Does nothing before any request starts, or once the call has already been cancelled.
		if (null != m_call && m_call.isExecuted() && !m_call.isCanceled()) {
			m_call.cancel();
		}
	}

	@Override
	public void onSuccess(@NonNull Call<ContentResponse> call, @NonNull ContentResponse body) {
		// Passes the parsed response body to the tracker unchanged.
		m_eventTracker.onCallSuccess(body);
	}

	@Override
	public void onFailure(@Nullable Call<ContentResponse> call, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
		if (null != m_eventTracker) {
			// The throwable's localized message is passed as the message, together with any error
			// body from the server.
			m_eventTracker.onCallFail(t.getLocalizedMessage(), t, errorBody);
		}
	}
}
