/*
 * Acts as the launcher screen. When a network is connected, it starts the registration service if
 * Play services are usable, fetches a remote JSON config and copies it into the static Settings
 * fields and the shared preferences, then calls loadGrid. loadGrid either opens one remote game
 * directly or may show an interstitial first, then builds the game grid in onGridLoad. When
 * offline, it shows a blocking dialog whose only button closes the activity. The notification
 * alarm is scheduled on every create, online or not.
 */
package com.weltatra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;

public class MainActivity extends Activity 
{

	/**
	 * Kept so anonymous listeners can reach the activity, since `this` inside them means the
	 * listener.
	 */
	private Activity mActivity;
	/**
	 * Writes go to the same preferences file as sharedPreferences and are committed with apply(),
	 * which does not block.
	 */
	private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
	
	private ImageView loadingIcon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		mActivity = this;
		
		// The file is named after the package, and NotificationService reads the
		// "autoNotifications" key from this same file.
		sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		editor = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit();

		loadingIcon = (ImageView) findViewById(R.id.icon);

		// Only this branch reaches loadGrid; the offline branch never builds the grid.
		if (isInternetOn())
		{
			// Check if we have play services
			if (checkPlayServices())
			{
				// Start GCM client
				Intent intent = new Intent(this, RegistrationIntentService.class);
				startService(intent);
			}
			
			// Set Google Analytics tracker
			App application = (App) getApplication();
			application.getDefaultTracker();
			
			// Load settings
			Ion.with(this)
			.load(Settings.GAMES_LIST_URL)
			.noCache()
			.setTimeout(10000)
			.asJsonObject().setCallback(new FutureCallback<JsonObject>() 
			{
				@Override
				public void onCompleted(Exception exception, JsonObject result) 
				{
					// Each key in the response is optional. An absent key leaves its Settings
					// field as it was, except auto_notifications, which falls back to false.
					try
					{
						// A failed, timed-out or non-JSON request arrives here as null, and the
						// grid then loads with whatever values Settings already holds.
						if (result == null)
						{
							loadGrid();
							return;
						}

						if (result.has("game_url"))
						{
							Settings.GAME_URL = result.get("game_url").getAsString();
						}
						
						if (result.has("new_games"))
						{
							Gson gson = new Gson();
							// The TypeToken keeps the ArrayList<Game> element type for Gson. The
							// parsed list replaces GAME_LIST as a whole rather than adding to it.
							Settings.GAME_LIST = gson.fromJson(result.getAsJsonArray("new_games"), new TypeToken<ArrayList<Game>>() {}.getType());
						}
						
						if (result.has("auto_notifications"))
						{
							editor.putBoolean("autoNotifications", result.get("auto_notifications").getAsBoolean()).apply();
						}
						else
						{
							// Without this reset, a config that drops the key would leave an
							// earlier true value in place, and NotificationService would keep
							// posting.
							editor.putBoolean("autoNotifications", false).apply();
						}
						
						if (result.has("ads_interval"))
						{
							Settings.CUSTOM_ADS_INTERVAL = result.get("ads_interval").getAsInt();
						}
						
						if (result.has("new_app_grid_on"))
						{
							Settings.NEW_APP_GRID_ON = result.get("new_app_grid_on").getAsBoolean();
						}
						
						if (result.has("new_app_game_on"))
						{
							Settings.NEW_APP_GAMES_ON = result.get("new_app_game_on").getAsBoolean();
						}
						
						if (result.has("new_app_can_close"))
						{
							Settings.NEW_APP_CAN_CLOSE = result.get("new_app_can_close").getAsBoolean();
						}
						
						if (result.has("new_app_img"))
						{
							Settings.NEW_APP_IMAGE_URL = result.get("new_app_img").getAsString();
						}
						
						if (result.has("new_app_url"))
						{
							Settings.NEW_APP_URL = result.get("new_app_url").getAsString();
						}
						
						if (result.has("admob_grid_on"))
						{
							Settings.ADMOB_GRID_ON = result.get("admob_grid_on").getAsBoolean();
						}
						
						if (result.has("admob_game_on"))
						{
							Settings.ADMOB_GAMES_ON = result.get("admob_game_on").getAsBoolean();
						}
						
						if (result.has("admob_id"))
						{
							Settings.ADMOB_INTERSTITIAL_ID = result.get("admob_id").getAsString();
						}
						
						if (result.has("admob_ads_interval"))
						{
							Settings.INTERSTITIAL_ADS_INTERVAL = result.get("admob_ads_interval").getAsInt();
						}
						
						// Load grid
						loadGrid();
					}
					catch (Exception e) {}
				}
			});
		}
		else
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.ic_launcher);
			// Not cancelable, so the back key cannot dismiss it. The only way out is the Close
			// button, which finishes the activity.
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setTitle("No Wifi");
			alertDialogBuilder.setMessage("You need internet connection to play our games.")
			.setCancelable(false).setPositiveButton("Close", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int id) 
				{
					finish();
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		
		// Runs after both branches, so the alarm is set even when there is no connection.
		NotificationAlarm notificationAlarm = new NotificationAlarm();
		notificationAlarm.set(this);
	}

	/**
	 * Picks exactly one route: a remote game, an interstitial followed by the grid, or the grid
	 * straight away. Every grid route ends in exactly one onGridLoad call. GAME_URL must be
	 * non-null because isEmpty is called on it.
	 */
	private void loadGrid()
	{
		// Hidden first so the loading icon is gone on every route, including the remote-game route
		// that leaves this screen.
		loadingIcon.setVisibility(View.GONE);
		
		// Play remote game
		if (!Settings.GAME_URL.isEmpty())
		{
			Settings.LAST_PLAYED = new Game();
			// The thumbnail is derived from the game URL. For a GAME_URL of "X", thumb becomes
			// "X/icons/icon.jpg".
			Settings.LAST_PLAYED.thumb = Settings.GAME_URL + "/icons/icon.jpg";
			Settings.LAST_PLAYED.url = Settings.GAME_URL;
			
			Intent intent = new Intent(mActivity, WebviewActivity.class);
			mActivity.startActivity(intent);
			// This activity is finished after WebviewActivity starts, so it leaves the back stack.
			mActivity.finish();
		}
		else
		// Show admob fullscreen
		if (Settings.ADMOB_GRID_ON && sharedPreferences.getBoolean("Started", false))
		{
			// The flag is cleared before the ad is shown, so a later loadGrid skips the
			// interstitial until something sets "Started" back to true.
			editor.putBoolean("Started", false).apply();

	        App application = (App) getApplication();
			final AdmobManager admobManager = application.getAdmobManager();
			
			if (admobManager != null && admobManager.adAvailable())
			{
				InterstitialAd interstitialAd = admobManager.getAd();
				if (interstitialAd.isLoaded())
				{
					// The grid is built only after the ad is closed or fails. Both callbacks also
					// request the next interstitial, so the manager has one ready later.
					interstitialAd.setAdListener(new AdListener()
					{
						@Override
						public void onAdLoaded() {}

						public void onAdClosed()
						{
							onGridLoad();
							admobManager.requestNewInterstitial();
						}

						public void onAdFailedToLoad(int errorCode)
						{
							onGridLoad();
							admobManager.requestNewInterstitial();
						}
					});
					interstitialAd.show();
				}
				else
				{
					// An ad that is available but not yet loaded is skipped instead of waited for.
					onGridLoad();	
				}
			}
			else
			{
				onGridLoad();
			}		
		}
		else
		{
			onGridLoad();
		}
	}
	
	/**
	 * Builds the grid from Settings.GAME_LIST. It may put the new-app promo dialog on top and may
	 * then ask for a rating. getAdManager is expected to return non-null, because adAvailable is
	 * called without a check.
	 */
	private void onGridLoad()
	{
        App application = (App) getApplication();
		AdManager adManager = application.getAdManager();
		
		// Show new_app_grid if available
		if (Settings.NEW_APP_GRID_ON && adManager.adAvailable())
 		{
			showNewAppAd();
		}

		// Load games list
		ImageAdapter ia = new ImageAdapter(this, Settings.GAME_LIST, R.layout.thumb_view);

		GridView grid = (GridView)findViewById(R.id.grid);
		grid.setAdapter(ia);
		grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
			{
				// Reads Settings.GAME_LIST at click time, so the list must still match the
				// adapter's positions.
				playGame(mActivity, Settings.GAME_LIST, position);
			}
		});

		// Check if is time to ask the user for a rating
		int gamesPlayed = sharedPreferences.getInt("GamesPlayed", 0);
		boolean voted = sharedPreferences.getBoolean("Voted", false);
		// The prompt appears when the stored count is a positive multiple of three. For example, 3
		// and 6 show it, while 0 and 4 do not. Once Voted is true it never shows again.
		if (gamesPlayed % 3 == 0 && gamesPlayed > 0 && !voted)
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.ic_launcher);
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setTitle("Rate us!");
			alertDialogBuilder.setMessage("We hope you like our games and we want your opinion.")
			.setCancelable(false).setNegativeButton("Not now",new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int id) 
				{
					// Voted stays false here, so the prompt returns at the next multiple of three.
					dialog.dismiss();
				}
			}).setPositiveButton("Rate",new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int id) 
				{
					// Voted is stored before the store is opened, so the prompt is retired even if
					// neither link can be opened.
					editor.putBoolean("Voted", true).apply();
					
					// Open play store url, if not possible open default url
					try
					{
						Intent goToURL = new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.APP_MARKET_URL));
						goToURL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mActivity.startActivity(goToURL);
					}
					catch (ActivityNotFoundException e)
					{
						// Used only when no installed app handles the market link.
						Intent goToURL = new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.APP_URL));
						goToURL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mActivity.startActivity(goToURL);
					}
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();			
		}
	}
	
	public void onResume() 
	{
		super.onResume();
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();		
	}
	
	@Override
	public void onStart() 
	{
		super.onStart();
		GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(this);
		// Paired with reportActivityStop in onStop, so analytics sees each visible period of this
		// screen.
		googleAnalytics.reportActivityStart(this);
	}

	@Override
	public void onStop() 
	{
		super.onStop();
		GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(this);
		googleAnalytics.reportActivityStop(this);
	}
	
	public void onBackPressed() 
	{
		backPressed();
	}
	
	private void backPressed()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setIcon(R.drawable.ic_launcher);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setTitle("Exit");
		alertDialogBuilder.setMessage("Are you sure you want to exit?")
		.setCancelable(false)
		.setNegativeButton("No",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) 
			{
				dialog.dismiss();
			}
		})
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) 
			{
				// The confirmation dialog replaces the default back behaviour, so the activity
				// closes only through this button.
				mActivity.finish();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * "html5" and "highscore" games open in WebviewActivity through Settings.LAST_PLAYED. "web"
	 * games open in an external viewer. Any other type does nothing. type must be non-null,
	 * because equals is called on it.
	 */
	private void playGame(Activity activity, ArrayList<Game> games, int position)
	{
		if (games.get(position).type.equals("html5") || games.get(position).type.equals("highscore"))
		{
			// A new Game receives copies of the five fields, so LAST_PLAYED is a separate object
			// from the entry in the list.
			Settings.LAST_PLAYED = new Game();
			Settings.LAST_PLAYED.id = games.get(position).id;
			Settings.LAST_PLAYED.type = games.get(position).type;
			Settings.LAST_PLAYED.thumb = games.get(position).thumb;
			Settings.LAST_PLAYED.name = games.get(position).name;
			Settings.LAST_PLAYED.url = games.get(position).url;
			
			Intent intent = new Intent(activity, WebviewActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
		else
		if (games.get(position).type.equals("web"))
		{
			try
			{
				Intent goToURL = new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(position).url));
				goToURL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(goToURL);
			}
			catch (ActivityNotFoundException e){}
		}
	}
	
	/**
	 * The dialog's cancelable flag, and whether its close and accept buttons are shown, both
	 * follow Settings.NEW_APP_CAN_CLOSE. Tapping the image always opens NEW_APP_URL.
	 */
	private void showNewAppAd()
	{
		final MainActivity activity = this;

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (Settings.NEW_APP_CAN_CLOSE)
		{
			dialog.setCancelable(true);
		}
		else
		{
			dialog.setCancelable(false);
		}

		dialog.setContentView(R.layout.dialog_new_app);
		
		ImageView ad = (ImageView) dialog.findViewById(R.id.ad);
		ad.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent goToURL = new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.NEW_APP_URL));
				goToURL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            activity.startActivity(goToURL);
	            dialog.dismiss();
			}
		});
		
		// The image URL is passed through Strings.urlDecode before Ion loads it into the view.
		Ion.with(ad).load(Strings.urlDecode(Settings.NEW_APP_IMAGE_URL));
		
		if (Settings.NEW_APP_CAN_CLOSE)
		{
			// These buttons are made visible and given listeners only on a closable dialog.
			Button deny_btn = (Button) dialog.findViewById(R.id.btn_close);
			deny_btn.setVisibility(View.VISIBLE);
			deny_btn.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
				}
			});

			Button accept_btn = (Button) dialog.findViewById(R.id.btn_accept);
			accept_btn.setVisibility(View.VISIBLE);
			accept_btn.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					Intent goToURL = new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.NEW_APP_URL));
					goToURL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(goToURL);
					dialog.dismiss();
				}
			});
		}

		dialog.show();
	}
	
	/**
	 * Returns true only when the check reports SUCCESS. A user-resolvable error shows the Play
	 * services dialog with request code 9000 and still returns false, so the registration service
	 * is not started on that launch.
	 */
	private boolean checkPlayServices() 
	{
		final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
		boolean result = false;

		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		int resultCode = googleAPI.isGooglePlayServicesAvailable(this);

		if (resultCode != ConnectionResult.SUCCESS) 
		{
			if (googleAPI.isUserResolvableError(resultCode)) 
			{
				googleAPI.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} 
		} 
		else 
		{
			result = true;
		}

		return result;
	}
	
	private boolean isInternetOn()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// A null active network, meaning none is connected, counts as offline.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
