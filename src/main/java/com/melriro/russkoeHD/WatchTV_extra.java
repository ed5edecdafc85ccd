/*
 * Plays a live HLS channel in a VideoView and lets the user switch channels from a strip of icons.
 * onCreate reads the starting index from the intent, fills listURL through prepareList and gives
 * the Gallery an ImageAdapter with one icon per list entry. loadVideo opens listURL at the current
 * index and shows a progress dialog, which the prepared-listener closes; a gallery click stops the
 * stream, changes the index and calls loadVideo again. Subscription state is read again from
 * shared preferences in onCreate, onResume, onPause and onDestroy to decide whether ads are
 * driven. A warning dialog appears on each start until the user opts out, which is saved in the
 * activity's own preferences.
 */
package com.melriro.russkoeHD;

import ad.labs.sdk.AdInitializer;
import ad.labs.sdk.banners.AdBanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.VideoView;

import com.motilityads.sdk.MotilityAdRequester;

import java.util.ArrayList;

public class WatchTV_extra extends Activity {
	Gallery gallery;
	WebView webView;
	/**
	 * Holds the index of the current channel in listURL and in the gallery, not a label. It starts
	 * as the ID_TV extra and each gallery click overwrites it.
	 */
	int name;
	VideoView videoView;
	String time_m;
	String time;
	String language;
	/**
	 * Intent extra key whose int value must lie in 0 to 103, because listURL has 104 entries and
	 * loadVideo passes the value straight to listURL.get.
	 */
	public static final String ID_TV = "name";
	public static final String TIME = "time";
	public static final String TIME_M = "time_m";
	public static final String LANG = "language";
	public final static int IDM_ZOOM_IN = 101;
	public final static int IDM_ZOOM_OUT = 102;
	public static final String APP_PREFERENCES = "settings";
	public static final String APP_PREFERENCES_BUFFER = "5";
	public static final String APP_BUFFER_KEY = "buffer";
	String buffer = "5";
	int width = 0;
	int height = 0;
	SharedPreferences mSettings;
	private PowerManager.WakeLock wakeLock;
	ProgressDialog progressDialog;
	/**
	 * Stream addresses indexed by channel position. prepareList fills it once in onCreate, and
	 * loadVideo is the only reader.
	 */
	private ArrayList<String> listURL;
	/**
	 * Mirrors the iShows value in the activity's preferences. 0, which is also the value when
	 * nothing was saved, shows the warning dialog; any other value suppresses it.
	 */
	private int iShows=0;

	AdInitializer adInitializer;
	AdBanner adBanner;
	private static final String MY_SPACE_ID = "1454";
	/**
	 * checkSubscribe recomputes this before each use, so it reflects the saved time at that moment
	 * rather than at launch.
	 */
	Boolean isSubscribe=false;

	// subscription counts as active for a week (604800 s) after the saved time
	private void checkSubscribe() {
		String MY_PREFS = "MY_PREFS";

		SharedPreferences prefs3;
		// Mode 0 is MODE_PRIVATE. This file is separate from the per-activity store used by
		// SavePreferences and LoadPreferences.
		prefs3 = getSharedPreferences(MY_PREFS, 0);
		// если настройки были сохранены, то загружаем их
        Long iSubscribeTimes = prefs3.getLong("subscribeIs", 0);
        Log.d("LOG_TAG", "Subscribe " + iSubscribeTimes);

        // Difference in seconds from the saved timestamp. With the default 0, the difference is
        // the whole current epoch time, far above 604800, so there is no subscription. A time
        // saved 3600 s ago gives 3600 and counts as subscribed. A saved time in the future gives a
        // negative difference, which also passes.
        if(((System.currentTimeMillis()/1000)-iSubscribeTimes)<604800) {
			isSubscribe=true;
        	Log.d("LOG", "Subscribe OK");
        }else{
        	isSubscribe=false;
        	Log.d("LOG", "No subscribe");
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// getExtras() is used without a null check, so the launching intent must carry the ID_TV
		// extra or onCreate throws.
		name = getIntent().getExtras().getInt(ID_TV);

		videoView = findViewById(R.id.videoView1);
		// Must run before the loadVideo call further down, which indexes into listURL.
		prepareList();
		gallery = findViewById(R.id.gallery);
		gallery.setSpacing(2);
		// The adapter's count comes from its icon array, which has the same 104 entries as
		// listURL, so every gallery position is a valid list index.
		gallery.setAdapter(new ImageAdapter(this));

		// OnItemClickListener
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// The running stream is stopped before name changes, so loadVideo starts the newly
				// chosen channel from a stopped player.
				videoView.pause();
				videoView.stopPlayback();
				name = position;
				loadVideo();
			}
		});

		videoView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Toggles the channel strip on every touch event received, whatever its action.
				// Returning false leaves the event unconsumed, so the VideoView's own touch
				// handling still runs.
				if (gallery.getVisibility() == View.VISIBLE) {
					gallery.setVisibility(View.INVISIBLE);
				} else {
					gallery.setVisibility(View.VISIBLE);
				}

				return false;

			}

		});
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				// Each loadVideo call replaces progressDialog, so this dismisses the most recently
				// created dialog.
				progressDialog.dismiss();
			}
		});

		// media
		loadVideo();

		// The banner is set up only without an active subscription. onResume and onPause skip
		// adInitializer while it is null, as when the week runs out after onCreate.
		checkSubscribe();
		if (!isSubscribe) {
			adBanner = findViewById(R.id.adBanner);
			adInitializer = new AdInitializer(this, adBanner, "514332");
			
		}

		// The warning shows until its "don't show again" button stores iShows = 1.
		LoadPreferences();
		if (iShows == 0) {
			dialogPreload();
		}
	}

	/**
	 * Builds a new dialog on every call and stores it in progressDialog. An AlertDialog button closes
	 * the dialog on click, so the empty listener only hides it while loading continues.
	 */
	private void createCancelProgressDialog(String title, String message,
			String button) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(title);
		progressDialog.setMessage(message);
		progressDialog.setButton(button, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		progressDialog.show();
	}

	public void loadVideo() {
		// loading dialog
		createCancelProgressDialog("Загрузка потока",
				"Подождите пару секунд...\nИдет загрузка потока.",
				"загружать в фоновом режиме");

		// Empty entries parse to an empty Uri. An index outside the list makes get throw
		// IndexOutOfBoundsException.
		Uri pathToVideo = Uri.parse(listURL.get(name));

		videoView.setVideoURI(pathToVideo);

		videoView.requestFocus();
		// start is called before preparation finishes; VideoView holds the request and begins
		// playback once the stream is prepared.
		videoView.start();
	}

	/**
	 * Loads every requested URL in the same WebView and returns true to report the navigation as
	 * handled, instead of leaving it to the default handling.
	 */
	public class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Each entry's index equals its gallery position, so an entry is matched to its image only by
	 * order. Indices 31 to 37, 95, 96 and 100 are empty and line up with the icon placeholders in
	 * mImageIds.
	 */
	public void prepareList() {
		// Builds a fresh list, so calling this again replaces the previous one rather than
		// appending to it.
		listURL = new ArrayList<String>();
		listURL.add("http://hls.cn.ru/streaming/1kanal/tvrec/playlist.m3u8");
		listURL.add("http://cdn-live1.rt.bradburylab.tv/live/_definst_/smil:rossia1_sd/playlist.m3u8");
		listURL.add("http://cdn-live5.rt.bradburylab.tv/live/_definst_/smil:rossia2_sd/playlist.m3u8");
		listURL.add("http://cdn-live3.rt.bradburylab.tv/live/_definst_/smil:rossia24_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:rossijak_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:ntv_sd/playlist.m3u8");
		listURL.add("http://cdn-live5.rt.bradburylab.tv/live/_definst_/smil:peterburg5_sd/playlist.m3u8");
		listURL.add("http://cdn-live5.rt.bradburylab.tv/live/_definst_/smil:karusel_sd/playlist.m3u8");
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:illusionplus_sd/playlist.m3u8");
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:eurokino_sd/playlist.m3u8");
		listURL.add("http://cdn-live5.rt.bradburylab.tv/live/_definst_/smil:retrotv_sd/playlist.m3u8");
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:tvxxivek_sd/playlist.m3u8");
		listURL.add("http://cdn-live5.rt.bradburylab.tv/live/_definst_/smil:mgm_sd/playlist.m3u8");
		listURL.add("http://cdn-live3.rt.bradburylab.tv/live/_definst_/smil:hctv_sd/playlist.m3u8");
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:komedijatv_sd/playlist.m3u8");
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:amedia_sd/playlist.m3u8");
		listURL.add("http://cdn-live5.rt.bradburylab.tv/live/_definst_/smil:zeetv_sd/playlist.m3u8");
		listURL.add("http://cdn-live3.rt.bradburylab.tv/live/_definst_/smil:rusillusion_sd/playlist.m3u8");
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:sport1_sd.smil/playlist.m3u8"); //спорт1
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:sport2_sd.smil/playlist.m3u8"); //спорт2
		listURL.add("http://cdn-live1.rt.bradburylab.tv/live/_definst_/smil:eurosportnews_sd/playlist.m3u8");
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:erosport_sd/playlist.m3u8");
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:erosport2_sd/playlist.m3u8");
		listURL.add("http://cdn-live3.rt.bradburylab.tv/live/_definst_/smil:avtoplus_sd/playlist.m3u8");
		listURL.add("http://cdn-live3.rt.bradburylab.tv/live/_definst_/smil:footbol_sd/playlist.m3u8");
		listURL.add("http://cdn-live1.rt.bradburylab.tv/live/_definst_/smil:bojec_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:outdoorchannel_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:abmoteurs_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:russkijextrim_sd/playlist.m3u8");
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:boycovskiyclub_sd.smil/playlist.m3u8");
		listURL.add("http://cdn-live5.rt.bradburylab.tv/live/_definst_/smil:khl_sd/playlist.m3u8");
		listURL.add("");
		listURL.add("");
		listURL.add("");
		listURL.add("");
		listURL.add("");
		listURL.add("");
		listURL.add("");
		listURL.add("http://cdn-live3.rt.bradburylab.tv/live/_definst_/smil:oruzhie_sd/playlist.m3u8");
		listURL.add("http://cdn-live1.rt.bradburylab.tv/live/_definst_/smil:prihologija21_sd/playlist.m3u8");
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:365dney_sd/playlist.m3u8");
		listURL.add("http://cdn-live1.rt.bradburylab.tv/live/_definst_/smil:24techno_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:nostalgia_sd/playlist.m3u8");
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:nauka2.0_sd.smil/playlist.m3u8"); //наука
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:mojaplaneta_sd.smil/playlist.m3u8"); //моя планета
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:strana_sd.smil/playlist.m3u8"); //страна
		listURL.add("http://cdn-live6.rt.bradburylab.tv/live/_definst_/smil:pervyiobrazovatelniyi_sd/playlist.m3u8");
		listURL.add("http://cdn-live5.rt.bradburylab.tv/live/_definst_/smil:kuhnjatv_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:prosveshenie_sd/playlist.m3u8");
		listURL.add("http://cdn-live6.rt.bradburylab.tv/live/_definst_/smil:englishclub_sd/playlist.m3u8");
		listURL.add("http://cdn-live3.rt.bradburylab.tv/live/_definst_/smil:zdorovoetv_sd/playlist.m3u8");
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:ohotairybalka_sd/playlist.m3u8");
		listURL.add("http://cdn-live1.rt.bradburylab.tv/live/_definst_/smil:usadba_sd/playlist.m3u8");
		listURL.add("http://cdn-live1.rt.bradburylab.tv/live/_definst_/smil:domashniezhivotnye_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:voprosyiotvety_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:zoopark_sd/playlist.m3u8");
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:oceantv_sd.smil/playlist.m3u8"); //море
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:teleputeshestviya_sd/playlist.m3u8");
		listURL.add("http://www.nasa.gov//multimedia/nasatv/NTV-Public-IPS.m3u8");
		listURL.add("http://cdn-live5.rt.bradburylab.tv/live/_definst_/smil:kp_sd/playlist.m3u8");
		listURL.add("http://cdn-live5.rt.bradburylab.tv/live/_definst_/smil:rbktv_sd/playlist.m3u8");
		listURL.add("http://cdn-live5.rt.bradburylab.tv/live/_definst_/smil:eronews_sd/playlist.m3u8");
		listURL.add("http://cdn-live3.rt.bradburylab.tv/live/_definst_/smil:russiatoday_sd/playlist.m3u8");
		listURL.add("http://expert-live.cdn.ngenix.net/live1/_definst_/expert1/playlist.m3u8"); //Еxpert
		listURL.add("http://cdn-live3.rt.bradburylab.tv/live/_definst_/smil:tiji_sd/playlist.m3u8");
		listURL.add("http://cdn-live1.rt.bradburylab.tv/live/_definst_/smil:gulli_sd/playlist.m3u8");
		listURL.add("http://cdn-live3.rt.bradburylab.tv/live/_definst_/smil:babytv_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:kidsco_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:multimany_sd/playlist.m3u8"); //мультимания
		listURL.add("http://mediaplatform.trinetsolutions.com:1935/tbn/_definst_/soacrussia_high.sdp/playlist.m3u8");
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:rusongtv_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:europaplustv_sd/playlist.m3u8");
		listURL.add("http://cdn-live1.rt.bradburylab.tv/live/_definst_/smil:shansontv_sd/playlist.m3u8"); //шансон
		listURL.add("http://cdn-live3.rt.bradburylab.tv/live/_definst_/smil:ljaminor_sd/playlist.m3u8"); //ля-минор
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:mezzo_sd/playlist.m3u8");
		listURL.add("http://cdn-live1.rt.bradburylab.tv/live/_definst_/smil:musicboxrv_sd/playlist.m3u8"); //музикбокс
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:musicboxru_sd/playlist.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:mcmtop_sd/playlist.m3u8");
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:aone_sd/playlist.m3u8");
		listURL.add("http://cdn-live4.rt.bradburylab.tv/live/_definst_/smil:rutv_sd/playlist.m3u8"); //русская тв
		listURL.add("http://cdn-live5.rt.bradburylab.tv/live/_definst_/smil:o2molodo_sd/playlist.m3u8");
		listURL.add("http://tbntv-cdn.condensa.ru:1935/live-448297751/jucetv700.sdp/playlist.m3u8");
		listURL.add("http://flash.cdn.deluxemusic.tv/deluxemusic.tv-live/web_850.stream/index.m3u8"); //делюкс мьюзик
		listURL.add("http://80.232.172.37:1935/rtplive/vlc.sdp/index.m3u8");
		listURL.add("http://fls.4.c3.audiovideoweb.com/live/il81flslive6346/index.m3u8");
		listURL.add("http://rtmp.infomaniak.ch/livecast/rougetv/index.m3u8");
		listURL.add("http://46.105.112.212:1935/live/mpegts.stream/index.m3u8");
		listURL.add("http://wow01.105.net/live/virgin1/playlist.m3u8");
		listURL.add("http://cdn.m.yupptv.tv/liveorigin/maamusic1/index.m3u8");
		listURL.add("http://wowza1.top-ix.org/quartaretetv1/formusicweb/index.m3u8");
		listURL.add("http://stream.streetclip.tv:1935/live/high-stream/index.m3u8");
		listURL.add("http://stream1.polotv.com.pl/polotv/stream1/index.m3u8"); //PoloTV
		listURL.add("http://fms.broadcast.quantumart.ru/hls-live/adaptive-hiphophit/_definst_/hiphophit/livestream.m3u8");
		listURL.add("http://176.9.127.102:1935/live/myStream_1/index.m3u8");
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:fashiontv_sd/playlist.m3u8"); //Fashion TV
		listURL.add("");
		listURL.add("");
		listURL.add("http://cdn-live1.rt.bradburylab.tv/live/_definst_/smil:tdk_sd/playlist.m3u8"); //ТДК
		listURL.add("http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:soyuz_sd/playlist.m3u8"); //СОЮЗ
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:tnvplaneta_sd.smil/playlist.m3u8"); //ТНВ Планета
		listURL.add("");
		listURL.add("http://mirtv.cdnvideo.ru/mirtv-live/mirtv600.sdp/playlist.m3u8"); //МИР
		listURL.add("http://109.68.40.68:1935/inters/_definst_/inter_3/playlist.m3u8"); //Интер
		// Last entry, index 103, which matches the final icon ru104.
		listURL.add("http://91.218.213.75:1935/streamlive/361665/playlist.m3u8");
	}

	/**
	 * Shows the warning with two buttons. The positive one only closes the dialog; the negative
	 * one saves iShows = 1 so that onCreate skips the dialog on later starts.
	 */
	public void dialogPreload() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getText(R.string.warn_text))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(getResources().getText(R.string.warn));
		builder.setPositiveButton(getResources().getText(R.string.warn1),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		builder.setNegativeButton(getResources().getText(R.string.warn2),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Written to the activity's own preferences, the same store
						// LoadPreferences reads.
						SavePreferences("iShows", 1);
					}
				});
		// Back presses and outside taps cannot close it, so the user must choose one of the two
		// buttons.
		builder.setCancelable(false);
		builder.create();
		builder.show();
	}

	/**
	 * Supplies one icon per channel. getItem and getItemId both return the position itself, so the
	 * click listener can use the position directly as the listURL index.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return mImageIds.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new ImageView on every call; convertView is not reused.
			ImageView imageView = new ImageView(mContext);

			imageView.setImageResource(mImageIds[position]);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// 66 by 66 with FIT_XY stretches each icon to a fixed square, whatever its aspect
			// ratio.
			imageView.setLayoutParams(new Gallery.LayoutParams(66, 66));

			return imageView;
		}

		/**
		 * Order must match prepareList entry for entry. Inserting or removing one icon here
		 * without the same change there shifts every later icon onto the wrong stream.
		 */
		private Integer[] mImageIds = { R.drawable.ru1,
				R.drawable.ru2, R.drawable.ru3, R.drawable.ru4,
				R.drawable.ru5, R.drawable.ru6, R.drawable.ru7,
				R.drawable.ru8, R.drawable.ru9, R.drawable.ru10,
				R.drawable.ru11, R.drawable.ru12, R.drawable.ru13,
				R.drawable.ru14, R.drawable.ru15, R.drawable.ru16,
				R.drawable.ru17, R.drawable.ru18, R.drawable.ru19,
				R.drawable.ru20, R.drawable.ru21, R.drawable.ru22,
				R.drawable.ru23, R.drawable.ru24, R.drawable.ru25,
				R.drawable.ru26, R.drawable.ru27, R.drawable.ru28,
				R.drawable.ru29, R.drawable.ru30, R.drawable.ru31,
				R.drawable.icon, R.drawable.icon, R.drawable.icon,
				R.drawable.icon, R.drawable.icon, R.drawable.icon,
				R.drawable.icon, R.drawable.ru39, R.drawable.ru40,
				R.drawable.ru41, R.drawable.ru42, R.drawable.ru43,
				R.drawable.ru44, R.drawable.ru45, R.drawable.ru46,
				R.drawable.ru47, R.drawable.ru48, R.drawable.ru49,
				R.drawable.ru50, R.drawable.ru51, R.drawable.ru52,
				R.drawable.ru53, R.drawable.ru54, R.drawable.ru55,
				R.drawable.ru56, R.drawable.ru57, R.drawable.ru58,
				R.drawable.ru59, R.drawable.ru60, R.drawable.ru61,
				R.drawable.ru62, R.drawable.ru63, R.drawable.ru64,
				R.drawable.ru65, R.drawable.ru66, R.drawable.ru67,
				R.drawable.ru68, R.drawable.ru69, R.drawable.ru70,
				R.drawable.ru71, R.drawable.ru72, R.drawable.ru73,
				R.drawable.ru74, R.drawable.ru75, R.drawable.ru76,
				R.drawable.ru77, R.drawable.ru78, R.drawable.ru79,
				R.drawable.ru80, R.drawable.ru81, R.drawable.ru82,
				R.drawable.ru83, R.drawable.ru84, R.drawable.ru85,
				R.drawable.ru86, R.drawable.ru87, R.drawable.ru88,
				R.drawable.ru89, R.drawable.ru90, R.drawable.ru91,
				R.drawable.ru92, R.drawable.ru93, R.drawable.ru94,
				R.drawable.ru95, R.drawable.icon, R.drawable.icon,
				R.drawable.ru98, R.drawable.ru99, R.drawable.ru100,
				R.drawable.icon, R.drawable.ru102, R.drawable.ru103,
				R.drawable.ru104 };

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from being shown, so this activity's own menu
		// never delivers the zoom ids handled below.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both zoom ids are reported as handled with no further action; any other id returns
		// false.
		switch (item.getItemId()) {
		case IDM_ZOOM_IN:
		case IDM_ZOOM_OUT:
			return true;
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Exceptions from restarting playback are swallowed, so a failed restart does not stop
			// the rest of onResume.
			videoView.start();
		} catch (Exception e) {
		}
		// Checked again because the week may have run out, or a subscription been saved, while the
		// activity was paused. The null check covers the case where onCreate created no
		// initializer.
		checkSubscribe();
		if(isSubscribe==false && adInitializer != null){
		adInitializer.resume();}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Playback is fully stopped, not paused, when the activity leaves the foreground;
			// exceptions are swallowed as in onResume.
			videoView.stopPlayback();
		} catch (Exception e) {
		}
		checkSubscribe();
		if(isSubscribe==false && adInitializer != null){
		adInitializer.pause();}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			wakeLock.release();
		} catch (Exception e) {
		}
		
		checkSubscribe();
		// When no subscription is active at destruction, a full-size banner is requested with both
		// arguments null, after super.onDestroy has already run.
		if(isSubscribe==false){
		MotilityAdRequester adRequester = new MotilityAdRequester(this);
		adRequester.requestFullsizeBanner(null,null);}
	}


    private void SavePreferences(String key, int value) {

        // getPreferences opens the activity's private file named after this class, not the
        // MY_PREFS file that checkSubscribe reads.
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread, here the UI thread of a dialog click,
        // and the value is logged afterwards.
        editor.commit();
        Log.d("LOG_TAG", key + " / " + value);
    }

    private void LoadPreferences(){
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        // Defaults to 0 when nothing was saved, so the warning shows on the first run.
        iShows = sharedPreferences.getInt("iShows", 0);
    }

}
