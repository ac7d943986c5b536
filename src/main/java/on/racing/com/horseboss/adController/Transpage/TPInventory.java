/*
 * Process-wide store of loaded transpage ads, kept in first-in-first-out order. showAd hands out
 * the oldest loaded item when no transpage is open, or runs the backfill callback when the list is
 * empty, and then calls fetchAd for the same provider. fetchAd returns once the list reaches the
 * maximum set in remote config. Pending loads sit in a second list, which queueing drains one at a
 * time under a lock.
 */
package on.racing.com.horseboss.adController.Transpage;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import on.racing.com.horseboss.adController.AppConstant;
import on.racing.com.horseboss.data.config.BasicConfigIns;
import on.racing.com.horseboss.log.CLog;

public class TPInventory {

    private static final String TAG                         = "TPInventory";

    /**
     * 0: Admob
     */
    public static final int ADMOB                           = 0;

    private static TPInventory _ins;

    private Activity _activity;
    private boolean _queueingLock                           = false;
    private List<Object> _loadedTPQueue                     = null;
    private List<Runnable> _loadingRunnableQueue            = null;
    private BackFillInterface _bfInf                        = null;


//////////===METHODS:: Initialization

    private TPInventory(Activity activity) {
        _activity                   = activity;
        _loadedTPQueue              = new ArrayList<>();
        _loadingRunnableQueue       = new ArrayList<>();

        // initItemNum is read from config again at every loop check; with its default of 1,
        // fetchAd runs once.
        for(int i = 0; i < initItemNum(); i++) {
            fetchAd(ADMOB);
        }
    }

    /**
     * Only the first caller's activity is kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static TPInventory getInstance(Activity activity) {
        if(_ins == null) {
            _ins                    = new TPInventory(activity);
        }
        return _ins;
    }

    /**
     * Falls back to 10 when any step of the config chain throws.
     */
    private int maxItemCount() {
        int itemCount               = 10;
        try {
            itemCount               = BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getAdConfig().getTpInvMaxItemCnt();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return itemCount;
    }

    private int initItemNum() {
        int itemCount               = 1;
        try {
            itemCount               = BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getAdConfig().getTpIntInitItemNum();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return itemCount;
    }


//////////===METHODS:: Ad loading

    private void fetchAd(final int providerType) {
        if(_loadedTPQueue.size() >= maxItemCount()) {
            return;
        }
    }

    private void queueing() {
        // The lock is set before run, so a queueing call made from inside the runnable returns
        // without starting a second load.
        if(!_queueingLock) {
            if(_loadingRunnableQueue.size() > 0) {
                _queueingLock = true;
                Runnable _curRun = _loadingRunnableQueue.get(0);
                _loadingRunnableQueue.remove(_curRun);
                _curRun.run();
            }
        }
    }


//////////===METHODS:: Access

    public void showAd(final int providerType) {
        CLog.INSTANCE.d(TAG, "current inv cnt >> "+getInventoryCount());

        // While this flag is set, nothing is shown and no backfill runs, but fetchAd below is
        // still called.
        if(!AppConstant.AdValues.tpIsOpened) {
            if(_loadedTPQueue.size() > 0) {
                Object item         = _loadedTPQueue.get(0);        // Always peek the first to ensure it's in the same chronological order as queued
                _loadedTPQueue.remove(item);
                showAdItem(item);
            } else {
                loadBackFill();
            }
        }

        fetchAd(providerType);               // Re-fetch the ad from the same provider
    }

    private void showAdItem(Object adItem) {
    }

    private void loadBackFill() {
        // Without a registered backfill callback, an empty inventory shows nothing.
        if(_bfInf != null) {
            _bfInf.run();           // 回傳給使用者做備用
        }
    }


//////////===METHODS:: Callbacks

    public void setBackFillInterface(BackFillInterface inBfInf) {
        _bfInf                      = inBfInf;
    }


//////////===METHODS:: Util

    public int getInventoryCount() {
        return _loadedTPQueue.size();
    }

    /**
     * Returns the live list, so changes made through it change the inventory itself.
     */
    public List<Object> getInventoryList() {
        return _loadedTPQueue;
    }


    public interface BackFillInterface {
        void run();
    }
}
