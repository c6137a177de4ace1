/*
 * Handles sign-in to game services for a NativeActivity and lets callers send a leaderboard score
 * or open the leaderboard screen. Static entry points such as sendRankingScore, showRanking,
 * signInRanking and signOutRanking reach the latest instance through a static reference that
 * onCreate sets. onCreate must run first, because signIn and signOut use the client it builds.
 * signIn tries a saved or silent result first, and if that fails it starts an interactive intent
 * whose result returns to onActivityResult. Both success paths call onConnected, which fills the
 * static client fields; a successful signOut clears them.
 */
package com.melnovio.gameapple;

import android.accounts.Account;
import android.app.Activity;
import android.app.NativeActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import api.ApiException;
import api.GoogleApi;
import api.StatusPendingResult;

import apiinternal.Request;
import apiinternal.ResultWrapper;
import apiinternal.SignInHandle;

import apiutil.ApiExceptionUtil;

import auth.GoogleSignInClient;
import auth.GoogleSignInResult;
import auth.SignInResultConverter;

import calls.PlayerRequest;
import calls.RequestAdapter;

import common.Equality;
import common.Preconditions;
import common.ResultTaskListener;

import games.AchievementsClient;
import games.EventsClient;
import games.Games;
import games.LeaderboardsClient;
import games.Player;
import games.PlayersClient;

import gamesimpl.AchievementsClientImpl;
import gamesimpl.EventsClientImpl;
import gamesimpl.LeaderboardsClientImpl;
import gamesimpl.PlayersApi;
import gamesimpl.ScoreRequest;
import gamesimpl.ShowRankingRequest;

import logging.Logger;

import players.PlayerFields;

import signin.OptionsExtension;
import signin.SignInCache;
import signin.SignInHelper;
import signin.SilentSignInCall;

import tasks.CompleteListenerEntry;
import tasks.Executors;
import tasks.MainThreadExecutor;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.SuccessListenerEntry;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;
import tasks.Tasks;

public class GameServiceActivity extends NativeActivity {
	//ログ用のタグ;
	private final static String TAG = "GameServiceActivity";
	//イベント確認のために呼び出す値;
	private static final int RC_SIGN_IN=9001;
	/**
	 * Request code for the leaderboard screen; onActivityResult ignores results with this code.
	 */
	private static final int RC_UNUSED=5001;

	/* Client used to sign in with Google APIs */
	private static GoogleSignInClient mGoogleSignInClient = null;

	/* Client variables */
	private static AchievementsClient mAchievementsClient = null;
	/**
	 * Set in onConnected and cleared in onDisconnected; sendRankingScore and showRanking use its
	 * null state as the signed-in check.
	 */
	private static LeaderboardsClient mLeaderboardsClient = null;
	private static EventsClient mEventsClient = null;
	private static PlayersClient mPlayersClient = null;

	private static final int MP = ViewGroup.LayoutParams.MATCH_PARENT;
	private static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;

	//状態管理;
	private static String dispName = "";
	/**
	 * Holds the most recently created instance; getActivity returns null before the first
	 * onCreate.
	 */
	private static GameServiceActivity activity = null;

	//ログにエラー情報を出す;
	public void checkException(Exception e){
		//エラー情報が格納されているクラス列挙型から情報を取り出す;
		if(e instanceof ApiException) {
			// Only an ApiException is inspected; any other type, and null, logs nothing.
			ApiException apiException = (ApiException) e;
			String out = "";
			// Each listed common status code maps to its constant's name, and any unlisted code
			// logs as OTHER.
			switch(apiException.status.n_3) {
				case CommonStatusCodes.API_NOT_CONNECTED:
					out = "API_NOT_CONNECTED";
					break;
				case CommonStatusCodes.CANCELED:
					out = "CANCELED";
					break;
				case CommonStatusCodes.CONNECTION_SUSPENDED_DURING_CALL:
					out = "CONNECTION_SUSPENDED_DURING_CALL";
					break;
				case CommonStatusCodes.DEVELOPER_ERROR:
					out = "DEVELOPER_ERROR";
					break;
				case CommonStatusCodes.ERROR:
					out = "ERROR";
					break;
				case CommonStatusCodes.INTERNAL_ERROR:
					out = "INTERNAL_ERROR";
					break;
				case CommonStatusCodes.INTERRUPTED:
					out = "INTERRUPTED";
					break;
				case CommonStatusCodes.INVALID_ACCOUNT:
					out = "INVALID_ACCOUNT";
					break;
				case CommonStatusCodes.NETWORK_ERROR:
					out = "NETWORK_ERROR";
					break;
				case CommonStatusCodes.RECONNECTION_TIMED_OUT:
					out = "RECONNECTION_TIMED_OUT";
					break;
				case CommonStatusCodes.RECONNECTION_TIMED_OUT_DURING_UPDATE:
					out = "RECONNECTION_TIMED_OUT_DURING_UPDATE";
					break;
				case CommonStatusCodes.REMOTE_EXCEPTION:
					out = "REMOTE_EXCEPTION";
					break;
				case CommonStatusCodes.RESOLUTION_REQUIRED:
					out = "RESOLUTION_REQUIRED";
					break;
				case CommonStatusCodes.SIGN_IN_REQUIRED:
					out = "SIGN_IN_REQUIRED";
					break;
				case CommonStatusCodes.SUCCESS:
					out = "SUCCESS";
					break;
				case CommonStatusCodes.SUCCESS_CACHE:
					out = "SUCCESS_CACHE";
					break;
				case CommonStatusCodes.TIMEOUT:
					out = "TIMEOUT";
					break;
				default :
					out = "OTHER";
			}
			CustomLog.w(TAG, out);
		}
	}

	/**
	 * Publishes this instance for static callers, then copies each field of GoogleSignInOptions.x
	 * into locals and builds a new options object from them for the client.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CustomLog.d(TAG, "onCreate()");
		activity = this;

		//既定のオプションを元にサインインオプションを組み立てる;
		GoogleSignInOptions defaults = GoogleSignInOptions.x;
		Objects.requireNonNull(defaults, "null reference");
		// A fresh HashSet, so removing or adding scopes below leaves defaults.n unchanged.
		Set<Scope> scopes = new HashSet<>(defaults.n);
		boolean serverAuthCodeRequested = defaults.q;
		boolean forceCodeForRefreshToken = defaults.r;
		boolean idTokenRequested = defaults.p;
		String serverClientId = defaults.s;
		Account account = defaults.o;
		String hostedDomain = defaults.t;
		Map<Integer, OptionsExtension> extensions = GoogleSignInOptions.J0(defaults.u);
		String logSessionId = defaults.v;
		// When the set holds GoogleSignInOptions.A, GoogleSignInOptions.z is dropped from it.
		if (scopes.contains(GoogleSignInOptions.A)) {
			Scope redundantScope = GoogleSignInOptions.z;
			if (scopes.contains(redundantScope)) {
				scopes.remove(redundantScope);
			}
		}
		// An id token request adds GoogleSignInOptions.y when there is no account or when some
		// scope remains.
		if (idTokenRequested && (account == null || !scopes.isEmpty())) {
			scopes.add(GoogleSignInOptions.y);
		}
		// The set becomes an ArrayList, so the scopes follow the hash set's iteration order.
		GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
				serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);

		mGoogleSignInClient = new GoogleSignInClient(this, gso);
	}

	/**
	 * Any request code other than RC_SIGN_IN reaches only super.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == RC_SIGN_IN) {
			// サインインに必要な情報を取得する
			GoogleSignInResult result;
			// With no intent data, the result has no account and uses Status.t.
			if (data == null) {
				result = new GoogleSignInResult(null, Status.t);
			} else {
				Status status = data.getParcelableExtra("googleSignInStatus");
				GoogleSignInAccount signInAccount = data.getParcelableExtra("googleSignInAccount");
				// A missing account gives a failed result with the returned status, or Status.t
				// when none came back; a present account always gets Status.r, whatever status
				// came back.
				if (signInAccount == null) {
					result = new GoogleSignInResult(null, status == null ? Status.t : status);
				} else {
					result = new GoogleSignInResult(signInAccount, Status.r);
				}
			}
			GoogleSignInAccount resultAccount = result.account;
			// The task succeeds only if H0() on the status is true and the account is non-null;
			// otherwise it holds an ApiException built from the status.
			Task<GoogleSignInAccount> task = result.status.H0() && resultAccount != null
					? Tasks.forResult(resultAccount)
					: Tasks.forException(ApiExceptionUtil.fromStatus(result.status));
			// getResult rethrows that ApiException, so one catch covers both the missing-data case
			// and the missing-account case.
			try {
				// API接続成功
				GoogleSignInAccount account = task.getResult(ApiException.class);
				// サインイン
				CustomLog.d(TAG, "SignIn:Success");
				CustomLog.toast(this, "SignIn:Success");
				onConnected(account);
			} catch (ApiException e) {
				// サインインエラー
				CustomLog.d(TAG, "SignIn:Failed");
				CustomLog.toast(this, "SignIn:Failed");
				checkException(e);
			}
		}
	}

	/**
	 * サインイン
	 */
	public void signIn() {
		// Gets a pending sign-in result in one of three ways, bridges it into a Task, and on
		// failure starts the interactive sign-in intent.
		GoogleSignInClient client = mGoogleSignInClient;
		SignInHandle apiClient = client.apiClient;
		Context context = client.context;
		GoogleSignInOptions options = client.options;
		int implementation = client.getImplementation();
		//この実装ではサイレントサインインができない;
		boolean fallbackOnly = implementation == 3;
		Logger logger = SignInHelper.LOGGER;
		logger.log("silentSignIn()");
		logger.log("getEligibleSavedSignInResult()");
		Objects.requireNonNull(options, "null reference");
		SignInCache optionsCache = SignInCache.getInstance(context);
		GoogleSignInOptions savedOptions;
		// The cache is read under its own monitor, the same lock sendRankingScore takes.
		synchronized (optionsCache) {
			savedOptions = optionsCache.savedOptions;
		}
		//保存済みのサインイン結果が使えるか確認;
		GoogleSignInResult savedResult;
		if (savedOptions != null) {
			Account savedAccount = savedOptions.o;
			Account requestedAccount = options.o;
			// Reuse needs four things: equal accounts (both null counts as equal), options.q
			// false, options.p false or both p true with equal s, and the saved H0() set
			// containing every entry of the requested one.
			if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount)) && !options.q
					&& ((!options.p || savedOptions.p && Equality.equal(options.s, savedOptions.s))
					&& new HashSet<>(savedOptions.H0()).containsAll(new HashSet<>(options.H0())))) {
				SignInCache accountCache = SignInCache.getInstance(context);
				GoogleSignInAccount cachedAccount;
				synchronized (accountCache) {
					cachedAccount = accountCache.savedAccount;
				}
				//有効期限の5分前までなら保存済みの結果を使う;
				if (cachedAccount != null && System.currentTimeMillis() / 1000L < cachedAccount.t - 300L) {
					savedResult = new GoogleSignInResult(cachedAccount, Status.r);
				} else {
					savedResult = null;
				}
			} else {
				savedResult = null;
			}
		} else {
			savedResult = null;
		}
		ResultWrapper pendingResult;
		// The first two branches complete a StatusPendingResult on the spot through g; the third
		// enqueues a SilentSignInCall and wraps it.
		if (savedResult != null) {
			logger.log("Eligible saved sign in result found");
			BasePendingResult result = new StatusPendingResult<>(apiClient);
			result.g(savedResult);
			pendingResult = new ResultWrapper<>(result);
		} else if (fallbackOnly) {
			GoogleSignInResult signInRequired = new GoogleSignInResult(null, new Status(4, null));
			BasePendingResult result = new StatusPendingResult<>(apiClient);
			result.g(signInRequired);
			pendingResult = new ResultWrapper<>(result);
		} else {
			logger.log("trySilentSignIn()");
			SilentSignInCall call = new SilentSignInCall(apiClient, context, options);
			apiClient.api.enqueueMethod(0, call);
			pendingResult = new ResultWrapper<>(call);
		}
		SignInResultConverter converter = GoogleSignInClient.RESULT_CONVERTER;
		TaskCompletionSource completionSource = new TaskCompletionSource<>();
		// ResultTaskListener moves the wrapper's outcome into completionSource, using
		// RESULT_CONVERTER.
		pendingResult.addStatusListener(new ResultTaskListener(pendingResult, completionSource, converter));

		completionSource.task.addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
			@Override
			public void onComplete(Task<GoogleSignInAccount> task) {
				if (task.isSuccessful()) {
					// The signed in account is stored in the task's result.
					CustomLog.d(TAG, "Silently:Success");
					onConnected(task.getResult());
				} else {
					CustomLog.d(TAG, "Silently:Failed");
					checkException(task.getException());
					// Player will need to sign-in explicitly using via UI
					Activity host = GameServiceActivity.this;
					GoogleSignInClient signInClient = mGoogleSignInClient;
					Context clientContext = signInClient.context;
					int implementation = signInClient.getImplementation();
					// Implementation 3 (ordinal 2) sets APPAUTH_SIGN_IN, 4 uses the plain intent,
					// and other non-zero values set NO_IMPL.
					int ordinal = implementation - 1;
					if (implementation == 0) {
						throw null;
					}
					Intent intent;
					if (ordinal != 2) {
						if (ordinal != 3) {
							GoogleSignInOptions clientOptions = signInClient.options;
							SignInHelper.LOGGER.log("getNoImplementationSignInIntent()");
							intent = SignInHelper.getSignInIntent(clientContext, clientOptions);
							intent.setAction("com.google.android.gms.auth.NO_IMPL");
						} else {
							intent = SignInHelper.getSignInIntent(clientContext, signInClient.options);
						}
					} else {
						GoogleSignInOptions clientOptions = signInClient.options;
						SignInHelper.LOGGER.log("getFallbackSignInIntent()");
						intent = SignInHelper.getSignInIntent(clientContext, clientOptions);
						intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
					}
					// The outcome returns through onActivityResult under RC_SIGN_IN.
					host.startActivityForResult(intent, RC_SIGN_IN);
				}
			}
		});
	}

	//接続成功後の処理;
	private void onConnected(GoogleSignInAccount googleSignInAccount) {
		CustomLog.d(TAG, "onConnected");

		//プレイヤー情報を取得;
		Preconditions.checkNotNull(googleSignInAccount, "GoogleSignInAccount must not be null");
		// The player request is enqueued with index 0; every client below is built from the same
		// account.
		GoogleApi<Games.GamesOptions> playersApi = new PlayersApi(this, Games.optionsFor(googleSignInAccount));
		PlayerFields pf = PlayerFields.DEFAULT;
		Request.Builder playerBuilder = new Request.Builder<>();
		playerBuilder.request = new PlayerRequest(pf);
		Task playerRequestTask = playersApi.enqueue(0, playerBuilder.build());
		OnCompleteListener<Player> playerListener = new OnCompleteListener<Player>() {
			@Override
			public void onComplete(Task<Player> task) {
				if (task.isSuccessful())
				{
					CustomLog.d(TAG, "CurrentPlayer:Success");
					// Stored in a static field and logged; nothing else in this class reads it.
					dispName = task.getResult().getDisplayName();
					CustomLog.d(TAG, "DisplayName:"+dispName);
				}else{
					CustomLog.d(TAG, "CurrentPlayer:Failed");
					checkException(task.getException());
				}
			}
		};
		//メインスレッドで完了時の処理を登録;
		TaskImpl playerTask = (TaskImpl) playerRequestTask;
		MainThreadExecutor mainThread = Executors.MAIN_THREAD;
		// The entry goes straight into the task's listener list with the main-thread executor, and
		// flushIfComplete is called right after the add.
		playerTask.listeners.add(new CompleteListenerEntry<>(mainThread, playerListener));
		playerTask.flushIfComplete();

		// From here on mLeaderboardsClient is non-null, which the static leaderboard calls check.
		mAchievementsClient = new AchievementsClientImpl(this, Games.optionsFor(googleSignInAccount));
		mLeaderboardsClient = new LeaderboardsClientImpl(this, Games.optionsFor(googleSignInAccount));
		mEventsClient = new EventsClientImpl(this, Games.optionsFor(googleSignInAccount));
		new PlayersApi(this, Games.optionsFor(googleSignInAccount));
	}

	/**
	 * ランキング用ーースコア送信
	 *
	 */
	public static void sendRankingScore(int score){
		// Returns silently before sign-in; otherwise builds a new LeaderboardsClientImpl from the
		// cached account instead of reusing mLeaderboardsClient.
		CustomLog.d(TAG, "sendRankingScore:" + score);
		if (mLeaderboardsClient == null)
			return;

		GameServiceActivity host = getActivity();
		Resources resources = host.getResources();
		// The leaderboard id comes from a string resource.
		String id = resources.getString(R.string.leaderboard_scores);

		SignInCache signInCache = SignInCache.getInstance(host);
		GoogleSignInAccount googleSignInAccount;
		synchronized (signInCache) {
			googleSignInAccount = signInCache.savedAccount;
		}

		// Throws if the cache holds no account, even when mLeaderboardsClient is set.
		Preconditions.checkNotNull(googleSignInAccount, "GoogleSignInAccount must not be null");
		GoogleApi<Games.GamesOptions> leaderboardsApi = new LeaderboardsClientImpl(host, Games.optionsFor(googleSignInAccount));
		ScoreRequest req = new ScoreRequest(id, score);

		Request.Builder builder = Request.builder();
		builder.request = new RequestAdapter(req);
		// Enqueued with index 1 and no listener, so the outcome is neither logged nor checked.
		leaderboardsApi.enqueue(1, builder.build());
	}

	/**
	 *　ランキング表示
	 *
	 */
	public static void showRanking() {
		//ログインしていない場合はまず接続
		CustomLog.d(TAG, "showRanking");
		// When not signed in, this only starts sign-in; the leaderboard does not open afterwards,
		// so the caller must call again.
		if(mLeaderboardsClient==null) {
			signInRanking();
			return;
		}

		final Activity host = getActivity();
		Resources res = host.getResources();
		String id = res.getString(R.string.leaderboard_scores);

		// Unlike sendRankingScore, this reuses the stored client.
		GoogleApi<Games.GamesOptions> api = (LeaderboardsClientImpl)mLeaderboardsClient;

		ShowRankingRequest req = new ShowRankingRequest(id);
		Request.Builder builder = new Request.Builder<>();
		builder.request = new RequestAdapter(req);
		// Enqueued with index 0; a successful result is the Intent to launch.
		Task task = api.enqueue(0, builder.build());

		OnSuccessListener<Intent> successListener = new OnSuccessListener<Intent>() {
			@Override
			public void onSuccess(Intent intent) {
				CustomLog.d(TAG, "showLeaderBoard:Success");
				// Launched with RC_UNUSED, so its result is ignored.
				host.startActivityForResult(intent, RC_UNUSED);
			}
		};
		//メインスレッドで成功時・失敗時の処理を登録;
		TaskImpl rankingTask = (TaskImpl) task;
		MainThreadExecutor mainThread = Executors.MAIN_THREAD;
		rankingTask.listeners.add(new SuccessListenerEntry<>(mainThread, successListener));
		rankingTask.flushIfComplete();

		// A failure is only logged; no retry or sign-in follows.
		rankingTask.addOnFailureListener(mainThread, new OnFailureListener(){
			@Override
			public void onFailure(Exception e){
				CustomLog.d(TAG, "showLeaderBoard:Failed");
			}
		});
	}

	//ランキング表示用のログイン
	public static void signInRanking()
	{
		CustomLog.d(TAG, "signInRanking");
		// getActivity returns null before any onCreate, so this throws in that case.
		getActivity().signIn();
	}

	public static GameServiceActivity getActivity(){
		return activity;
	}

	public static void signOutRanking(){
		CustomLog.d(TAG, "signOutRanking");
		getActivity().signOut();
	}

	/**
	 * After this, showRanking starts sign-in again and sendRankingScore drops scores; dispName
	 * keeps its last value.
	 */
	private void onDisconnected() {
		CustomLog.d(TAG, "onDisconnected");

		mAchievementsClient = null;
		mLeaderboardsClient = null;
		mEventsClient = null;
		mPlayersClient = null;
	}

	//死ぬとき.
	@Override
	public void onDestroy() {
		//サインアウト;
		signOut();
		//アプ死。
		super.onDestroy();
		// signOut above only starts the request; the fields are cleared later, in its completion
		// listener.
		CustomLog.d(TAG, "onDestroy()");
	}

	//ポーズした時.
	@Override
	public void onPause() {
		// These lifecycle hooks only forward to super and log.
		super.onPause();
		CustomLog.d(TAG, "onPause()");
	}

	//再開したとき.
	@Override
	public void onResume() {
		super.onResume();
		CustomLog.d(TAG, "onResume()");
	}

	@Override
	public void onStart() {
		super.onStart();
		CustomLog.d(TAG, "onStart()");
	}

	@Override
	public void onStop() {
		super.onStop();
		CustomLog.d(TAG, "onStop()");
	}


	//ログアウト;
	public void signOut() {
		// On success onDisconnected clears the clients; on failure the status is logged and the
		// clients stay set, so leaderboard calls still go ahead.
		mGoogleSignInClient.signOut()
				.addOnCompleteListener(this, new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {
						if(task.isSuccessful()) {
							// サインアウト成功
							CustomLog.d(TAG, "SignOut:Success");
							// サインアウトしたときの処理
							onDisconnected();
						} else {
							// サインアウトエラー
							CustomLog.d(TAG, "SignOut:Failed");
							checkException(task.getException());
						}
					}
				});
	}
}
