/*
 * Common base of the app's screens. Each instance opens its own billing connection in onCreate and
 * gets purchase results through onPurchased. The Realm it queries is a single static field that
 * initRealm sets, so subclasses call initRealm before any query and every screen shares the last
 * instance opened. The remaining methods are helpers for the toolbar, full screen mode, toasts,
 * the store upgrade, dialogs and question rows.
 */
package com.velnolio.exams.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.p;
import com.google.android.gms.ads.AdView;
import com.velnolio.exams.GlobalApplication;
import com.velnolio.exams.emt.R;
import com.velnolio.exams.prefs.AppPrefs;

import io.realm.Realm;

/**
 * Base of every screen: the database, the billing connection, the toolbar and shared helpers.
 */
public abstract class BaseActivity extends AppCompatActivity implements BillingClient.PurchasesListener {
    /**
     * Static, so all screens and static helpers such as ExamActivity.startExam share it. It stays
     * null until some screen calls initRealm.
     */
    public static Realm realm;
    AdView adView;
    BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed as this client's purchases listener.
        billingClient = new BillingClient(this, this);
        billingClient.startConnection(new BillingCallback(this, true));
    }

    public void initRealm() {
        realm = Realm.getDefaultInstance();
    }

    void setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));
    }

    void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    boolean isNetworkAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as offline, as does a network that exists but
        // is not connected.
        return network != null && network.isConnected();
    }

    static void showToast(BaseActivity activity, String message, int duration) {
        Toast.makeText(activity, message, duration).show();
    }

    /** Makes the user premium when the store says the upgrade is owned. */
    static void refreshPurchases(BaseActivity activity) {
        // This only ever turns premium on; when no purchase is found, the stored flag stays as it
        // was.
        if (activity.billingClient.isPurchased(activity.getString(R.string.sku_id))) {
            AppPrefs.getInstance(activity).setPremiumUser(true);
        }
    }

    public void startInAppPurchase() {
        String details = AppPrefs.getInstance(this).getSkuDetails();
        // An empty stored value means no product details were saved, and the billing flow is then
        // not launched at all. Otherwise the stored JSON is turned back into the object the flow
        // needs. Either an empty value or a non-OK response shows the same toast.
        if (TextUtils.isEmpty(details)
                || billingClient.launchBillingFlow(this, GlobalApplication.getGson().fromJson(details, p.class)).a() != BillingClient.OK) {
            showToast(this, getString(R.string.purchase_unavailable), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onPurchased(String sku) {
        AppPrefs.getInstance(this).setPremiumUser(true);
        // Hides upgrade offers and ads on the current screen at once, without waiting for a
        // restart.
        hideUpgrades(getWindow().getDecorView());
        new AlertDialog.Builder(this)
                .setTitle(R.string.upgraded_title)
                .setMessage(R.string.restart_message)
                .setPositiveButton(R.string.restart, new RestartAppClickListener(this))
                .setNegativeButton(R.string.later, new ManualRestartClickListener(this))
                .setCancelable(false)
                .show();
    }

    private static void hideUpgrades(View view) {
        // Walks the whole view tree depth first from the given view. A view is hidden if it has
        // the iap_view id or is an AdView, and its children are still visited.
        if (view.getId() == R.id.iap_view || view instanceof AdView) {
            view.setVisibility(View.GONE);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hideUpgrades(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public String getDescription(int index) {
        // index must lie within the descriptions array, or the lookup throws.
        return getResources().getStringArray(R.array.descriptions)[index];
    }

    public Html.ImageGetter getImageGetter() {
        return new AssetImageGetter(this);
    }

    void showAbout() {
        View view = getLayoutInflater().inflate(R.layout.dialog_about, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btn_close).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    /** Adds a tappable row to a list of questions. */
    TextView addRow(LinearLayout list, String text, View.OnClickListener listener) {
        // Inflated against the list without attaching, so the row gets the list's layout params;
        // addView then adds it once.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_row, list, false);
        row.setText(text);
        row.setOnClickListener(listener);
        list.addView(row);
        return row;
    }
}
