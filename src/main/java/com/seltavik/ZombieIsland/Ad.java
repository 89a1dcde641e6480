/*
 * Shows banner and interstitial ads for the given activity, choosing its ad networks by the Korea
 * flag. In Korea mode an AdAm banner runs beside an AdMob banner; when the AdAm banner first
 * loads, the AdMob banner is hidden and moved into mobTemp, so getMobView then returns null while
 * pause, resume and destroy still reach it. displayInterstitial shows the AdAm interstitial, or
 * else a loaded AdMob one. A quit request makes a closed or failed interstitial finish the
 * activity. Visibility changes run through handler, which is bound to the thread that built this
 * object, so construction belongs on a thread with a Looper such as the UI thread.
 */
package com.seltavik.ZombieIsland;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import net.daum.adam.publisher.AdInterstitial;
import net.daum.adam.publisher.impl.AdError;

public class Ad {

	/**
	 * Set by displayInterstitial and read by the interstitial listeners; once true it stays true,
	 * and later displayInterstitial calls do nothing.
	 */
	private boolean _isQuit;
	private boolean _isKorea;
	private Activity _activity;
	
	// 광고모델링용
    private String ID_ADMOB = "ADMOB_BANNER_UNIT_ID";
	private String ID_INTERSTITIAL_ADMOB = "ADMOB_INTERSTITIAL_UNIT_ID";
	private String ID_ADAM = "ADAM_BANNER_CLIENT_ID";
	private String ID_INTERSTITIAL_ADAM = "ADAM_INTERSTITIAL_CLIENT_ID";

	private static final String LOGTAG = "BannerTypeJava";
    private AdView adViewMOB;
    private net.daum.adam.publisher.AdView adViewADAM;
    private InterstitialAd interstitial;
    private AdInterstitial mAdInterstitial;
    /**
     * Last visibility asked of setVisibility, starting visible, so repeated requests for the same
     * state are dropped.
     */
    private boolean viewFlag = true;
    /**
     * Created on the constructing thread, so posted work runs on that thread's Looper.
     */
    private Handler handler = new Handler();

	public Ad(final Activity activity, final boolean isKorea) {
    	_isKorea = isKorea;
    	_activity = activity;
    	
    	if(_isKorea){    	
        	// 애드엠 배너 생성
    		adViewADAM = new net.daum.adam.publisher.AdView(activity);
            adViewADAM.setClientId(ID_ADAM);
            adViewADAM.setRequestInterval(12);  // 갱신주기 12초
            adViewADAM.setOnAdClickedListener(new net.daum.adam.publisher.AdView.OnAdClickedListener() {
    	        public void OnAdClicked() {
    	            Log.i(LOGTAG, "광고를 클릭했습니다.");
    	        }
    	    });
            adViewADAM.setOnAdFailedListener(new net.daum.adam.publisher.AdView.OnAdFailedListener() {
    	        public void OnAdFailed(AdError error, String message) {
    	        	Log.w(LOGTAG, message);            
    	        }
    	    });
            adViewADAM.setOnAdLoadedListener(new net.daum.adam.publisher.AdView.OnAdLoadedListener() {
    	        // Per-listener flag so the AdMob banner is hidden and handed to mobTemp only on
    	        // the first AdAm load, not on each 12-second refresh.
    	        private boolean isView;

				@Override
    	        public void OnAdLoaded() {
    	            Log.i(LOGTAG,"광고가 정상적으로 로딩되었습니다.");
    	            if(!isView){
    	            	isView = true;
    	            	adViewMOB.setVisibility(View.GONE);
    	            	// Keeps the hidden banner so pause, resume and destroy can still reach it
    	            	// after adViewMOB is nulled.
    	            	mobTemp = adViewMOB;
    	            	adViewMOB = null;
    	            }
    	        }

    	    });
            adViewADAM.setOnAdWillLoadListener(new net.daum.adam.publisher.AdView.OnAdWillLoadListener() {
    	        public void OnAdWillLoad(String url) {
    	            Log.i(LOGTAG, "광고를 불러옵니다. : "+url);
    	        }
    	    });
            adViewADAM.setOnAdClosedListener(new net.daum.adam.publisher.AdView.OnAdClosedListener() {
    	        public void OnAdClosed() {
    	            Log.i(LOGTAG,"광고를 닫았습니다.");
    	        }
    	    });
            adViewADAM.setVisibility(View.VISIBLE);
    	}
    	
    	
        // 애드엠 배너 생성 완료
        
    	
        // 구글 애드몹 배너 생성
        adViewMOB = new AdView(activity);
        adViewMOB.setAdSize(AdSize.BANNER);
        adViewMOB.setAdUnitId(ID_ADMOB);
  
        AdRequest request = new AdRequest.Builder().build();
        adViewMOB.loadAd(request);
        adViewMOB.setVisibility(View.VISIBLE);
        adViewMOB.setAdListener(new AdListener() {
        	public void onAdLoaded(){
        		// adViewMOB is null here once an AdAm banner has loaded, so a late AdMob load
        		// leaves the hidden banner alone.
        		if(adViewMOB != null){
        			// Sets the banner to GONE and then back to its previous value, for example
        			// VISIBLE to GONE to VISIBLE.
        			int v = adViewMOB.getVisibility();
        			adViewMOB.setVisibility(View.GONE);
        			adViewMOB.setVisibility(v);
        		}
        	}
		});
        // 구글 배너 생성 완료
        
        
        
        // 최초 전면 배너 광고 생성
        if(ID_INTERSTITIAL_ADMOB != null){
        	if(_isKorea){
        		
        		mAdInterstitial = new AdInterstitial(activity);
        		mAdInterstitial.setClientId(ID_INTERSTITIAL_ADAM);
        		mAdInterstitial.setOnAdLoadedListener(new net.daum.adam.publisher.AdView.OnAdLoadedListener() {
        	        public void OnAdLoaded() {
        	            Log.i("InterstitialTab", "광고가 로딩되었습니다.");
        	        }
        	    });
        		mAdInterstitial.setOnAdFailedListener(new net.daum.adam.publisher.AdView.OnAdFailedListener() {
        	        public void OnAdFailed(AdError error, String message) {
        	            Log.i("InterstitialTab", "아담 전면 실패.");
        	            // Falls back to the AdMob interstitial if it has already loaded, else a
        	            // pending quit finishes the activity.
        	            // The AdAm one is requested only from displayInterstitial, so interstitial
        	            // is set by the time this runs.
        	            if(interstitial.isLoaded()){
        	            	interstitial.show();
        	            }else if(_isQuit){
        	            	activity.finish();
        	            }
        	        }
        	    });
        		mAdInterstitial.setOnAdClosedListener(new net.daum.adam.publisher.AdView.OnAdClosedListener() {
        	        public void OnAdClosed() {
        	            Log.i("InterstitialTab", "광고를 닫았습니다. ");
        	            if(_isQuit){
        	            	activity.finish();
        	            }
        	        }
        	    });
            }
  
        // Built in both modes, because the AdAm failure listener falls back to it.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(ID_INTERSTITIAL_ADMOB);
  
        // The same request object is reused by onAdClosed to load the next interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
            public void onAdFailedToLoad(int errCode) {
            	if(_isQuit){
            		activity.finish();
            	}
            }
			public void onAdClosed() {
				if(_isQuit){
					activity.finish();
				}else{
					// Without a pending quit, a fresh interstitial is requested so the next
					// display has one ready.
					interstitial.loadAd(adRequest);
				}
			}
        });
        }
	}
	
	public void displayInterstitial(boolean isQuit) {
		if (!_isQuit) {
			// Stored before any request so the listeners that run later see the quit flag.
			_isQuit = isQuit;
			if (_isKorea) {
				// Nothing is shown here directly; the AdAm loaded, failed and closed listeners
				// decide what happens next.
				mAdInterstitial.loadAd();
			} else if (interstitial.isLoaded()) {
                interstitial.show();
            } else if (_isQuit) {
                _activity.finish();
            }
		}
    }
	
	public net.daum.adam.publisher.AdView getAdamView(){
		return adViewADAM;
	}
	
	public AdView getMobView(){
		return adViewMOB;
	}
	
	public void destroy() {
		// Only one AdMob reference is non-null after the AdAm handover, so else-if reaches
		// whichever banner exists.
		if(adViewMOB != null){
			adViewMOB.destroy();
		}else if(mobTemp != null){
			mobTemp.destroy();
		}
		
		if(adViewADAM != null){
			adViewADAM.destroy();
		}

		if(mAdInterstitial != null){
			// The AdAm interstitial is only dropped, not destroyed.
			mAdInterstitial = null;
		}
	}
	
	public void pause() {
		if(adViewMOB != null){
			adViewMOB.pause();
		}else if(mobTemp != null){
			mobTemp.pause();
		}
		
		if(adViewADAM != null){
			adViewADAM.pause();
		}
	}
	
	public void resume() {
		if(adViewMOB != null){
			adViewMOB.resume();
		}else if(mobTemp != null){
			mobTemp.resume();
		}
		
		if(adViewADAM != null){
			adViewADAM.resume();
		}
	}
	
	private AdView mobTemp;
	public void setVisibility(boolean v){
		// Proceeds only when v differs from viewFlag: with viewFlag true, setVisibility(true) is
		// ignored and setVisibility(false) hides both banners.
		if(v? !viewFlag : viewFlag){
			viewFlag = v;
			AdThread at = new AdThread();
			at.v = v;
			at.start();
		}
	}

	/**
	 * Starts a thread only to post the change back to handler, so the views are touched on the
	 * handler's thread.
	 */
	private class AdThread extends Thread{
		public boolean v;
		
	    public void run(){
	    	handler.post(new Runnable() {  
                @Override  
                public void run() {
                	if(v){
            			if(adViewMOB != null)adViewMOB.setVisibility(View.VISIBLE);
    		    		if(adViewADAM != null)adViewADAM.setVisibility(View.VISIBLE);	
    		    	} else {
    		    		if(adViewMOB != null)adViewMOB.setVisibility(View.GONE);
    		    		if(adViewADAM != null)adViewADAM.setVisibility(View.GONE);
    		    	}
                }  
            });
		}
	}
}
