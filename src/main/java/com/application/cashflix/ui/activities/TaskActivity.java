package com.application.cashflix.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.ads.identifier.AdvertisingIdClient;
import androidx.ads.identifier.AdvertisingIdInfo;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.application.cashflix.BaseActivity;
import com.application.cashflix.R;
import com.application.cashflix.databinding.ActivityTaskBinding;
import com.application.cashflix.databinding.DialogReportOfferBinding;
import com.application.cashflix.usages.model.Offer;
import com.application.cashflix.usages.model.PendingTransaction;
import com.application.cashflix.usages.model.Report;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Date;
import java.util.UUID;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class TaskActivity extends BaseActivity {

    boolean offerAlreadyCompleted = false;

    Offer offer;
    String docId;

    ActivityTaskBinding binding;

    FirebaseFirestore firebaseFirestore;
    FirebaseAuth firebaseAuth;

    Context context;

    String advertisingId;

    boolean loadingFinished = true;
    boolean redirect = false;
    CountDownTimer countDownTimer;

    String subId2 = "";
    String urlFinal = "";

    String lastUrl = "";

    int loadingCount = 0;

    public TaskActivity() {
        docId = "";
        firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseAuth = FirebaseAuth.getInstance();
        advertisingId = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white);

        // Started early so an advertising id may already be known by the time the user taps claim.
        determineAdvertisingInfo();

        // The listeners below use context for toasts, so it is set before any of them can run.
        context = this;

        setProgressMessage("Loading...");
        showProgressDialog();
        binding.setDataAvailable(false);
        binding.setCompletedTask(false);
        binding.setDisclaimerAvailable(false);

        Intent intent = getIntent();

        if (intent == null) {
            Toast.makeText(this, "Something Went Wrong...", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        offer = intent.getParcelableExtra("OFFER");

        if (offer == null) {
            Toast.makeText(this, "Something Went Wrong...", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        binding.setDisclaimerAvailable(offer.isDisclaimer());

        getSupportActionBar().setTitle(offer.getName());

        binding.taskName.setText(offer.getName());
        binding.taskDescription.setText(offer.getShortDescription());
        String amount = offer.getAmount();
        binding.claimText.setText(getString(R.string.complete_and_earn, amount));
        Glide.with(this)
                .load(offer.getBannerUrl())
                .placeholder(R.drawable.image_placeholder)
                .into(binding.bannerImage);
        binding.stepsDescription.setText(offer.getDescription());

        // The completed flag and subId2 come from the caller. subId2 is read only for completed
        // offers and is never null afterwards.
        offerAlreadyCompleted = intent.getBooleanExtra("OfferAlreadyCompleted", false);

        if (offerAlreadyCompleted) {
            subId2 = intent.getStringExtra("subId2");
            if (subId2 == null) {
                subId2 = "";
            }
        }

        // The completion check and the docId lookup run in parallel. Reporting depends only on
        // docId.
        checkIfUserHasCompletedOrNot(offer);

        binding.btnClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOffer();
            }
        });

        binding.btnReportOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInternetAvailable()) {
                    showReportDialog();
                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        getDocId(offer);

    }

    private void getDocId(Offer offer) {
        firebaseFirestore.collection("tasks")
                .whereEqualTo("offerId", offer.getOfferId())
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null) {
                            if (queryDocumentSnapshots.size() > 0) {
                                // Only the first matching task document is used. If none match,
                                // docId stays empty and reportOffer refuses to send a report.
                                docId = queryDocumentSnapshots.getDocuments().get(0).getId();
                            }
                        }
                    }
                });
    }

    /**
     * Assumes a signed-in user, because getCurrentUser is dereferenced directly. One or more
     * history entries with this offerId mark the task as completed.
     */
    private void checkIfUserHasCompletedOrNot(Offer offer) {
        firebaseFirestore.collection("users")
                .document(firebaseAuth.getCurrentUser().getUid())
                .collection("history")
                .whereEqualTo("offerId", offer.getOfferId())
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // The progress dialog opened in onCreate is hidden here on both success
                        // and failure. On failure, dataAvailable stays false.
                        progressDialog.hide();
                        if (queryDocumentSnapshots != null) {
                            binding.setCompletedTask(queryDocumentSnapshots.size() > 0);
                        } else {
                            binding.setCompletedTask(false);
                        }

                        binding.setDataAvailable(true);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        progressDialog.hide();
                        Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private void loadOffer() {
        setProgressMessage("Redirecting you to offer...");
        showProgressDialog();

        // A retry keeps the subId2 passed in through the intent so it matches the earlier pending
        // record. A new attempt gets a new alphanumeric id.
        if (!offerAlreadyCompleted) {
            subId2 = getAlphaNumericString();
        }

        String url = formURL(offer, subId2);

        if (url != null) {
            loadOfferInWebView(url, subId2);
        } else {
            hideProgressDialog();
            Toast.makeText(context, "Error Contact Us For Resolution", Toast.LENGTH_SHORT).show();
        }
    }

    private String formURL(Offer offer, String subId2) {
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user != null) {
            // Example with offer id 42, uid "u1" and subId2 "ab12": the URL ends
            // "...&o=42&s1=u1&s2=ab12", then "&device_id=..." when an id is known.
            String url = "http://offers.tracker.example/tl?a=99&o=" + offer.getOfferId();

            // Starts a new advertising id lookup, but the result arrives later on the main thread,
            // in a callback or in onPostExecute. The URL below uses whatever advertisingId holds
            // right now, so the id from this call may not be in it.
            determineAdvertisingInfo();


            String urlPlus = url + "&s1=" + user.getUid();
            urlPlus = urlPlus + "&s2=" + subId2;

            // Both lookup paths set advertisingId to null when no id can be read. In that case the
            // device_id parameter is left out of the URL.
            if (advertisingId != null) {
                urlPlus = urlPlus + "&device_id=" + advertisingId;
            }

            return urlPlus;
        }

        // Returns null with no signed-in user, and loadOffer shows an error instead of loading.
        return null;
    }

    private void determineAdvertisingInfo() {
        // Prefers the androidx provider when one is installed, and otherwise falls back to the
        // Play services client on a background AsyncTask.
        if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(this)) {
            ListenableFuture<AdvertisingIdInfo> adInfoFuture = AdvertisingIdClient.getAdvertisingIdInfo(this);
            Futures.addCallback(adInfoFuture, new FutureCallback<AdvertisingIdInfo>() {
                @Override
                public void onSuccess(@NullableDecl AdvertisingIdInfo adInfo) {
                    if (adInfo != null) {
                        advertisingId = adInfo.getId();
                    } else {
                        advertisingId = null;
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    advertisingId = null;
                }
            }, ContextCompat.getMainExecutor(this));
        } else {
            new AsyncTask<Void, Void, String>() {

                @Override
                protected String doInBackground(Void... voids) {
                    com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adInfo;

                    try {
                        adInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient
                                .getAdvertisingIdInfo(getApplicationContext());
                    } catch (Exception e) {
                        // Any failure to read the Play services id leaves advertisingId null once
                        // onPostExecute runs.
                        return null;
                    }

                    String advertId = adInfo.getId();
                    Log.d("DEVICE_ID", advertId);
                    return advertId;
                }

                @Override
                protected void onPostExecute(String s) {
                    advertisingId = s;
                }
            }.execute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.task_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.report) {
            if (isInternetAvailable()) {
                showReportDialog();
            } else {
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
        // Returns true for every item, including ones not handled here.
        return true;
    }

    private void loadOfferInWebView(String urlFinal, String subId2) {
        this.urlFinal = urlFinal;
        loadingCount = 0;
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Counts every page start in the WebView since the claim, including redirects
                // loaded through shouldOverrideUrlLoading, so only the first start hands the offer
                // to the browser.
                loadingCount++;

                // Hand the offer over to the browser as soon as the first page starts loading
                if (loadingCount == 1) {
                    // Passes the field urlFinal rather than the start URL, so the browser gets the
                    // last non-intent URL seen, which on the first start is still the tracking URL
                    // built by formURL.
                    openWebPage(TaskActivity.this.urlFinal, subId2);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.contains("intent://")) {
                    TaskActivity.this.urlFinal = url;
                }
                view.loadUrl(url);
                // Returning true after loading the URL ourselves keeps every redirect inside this
                // WebView, so each hop also raises loadingCount.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });

        binding.webView.loadUrl(urlFinal);


    }

    private void openWebPage(String urlFinal, String subId2) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlFinal));

        try {
            PendingTransaction pendingTransaction = new PendingTransaction();
            FirebaseUser user = firebaseAuth.getCurrentUser();
            pendingTransaction.setUid(user.getUid());
            pendingTransaction.setAmount(offer.getAmount());
            pendingTransaction.setName(offer.getName());
            pendingTransaction.setOfferId(offer.getOfferId());
            pendingTransaction.setSubId2(subId2);
            pendingTransaction.setTimeOfActivity(new Timestamp(new Date()));

            // A fresh pending record is written only for a first attempt. A retry of an already
            // completed offer reuses the subId2 passed in and opens the browser without writing
            // again.
            if (!offerAlreadyCompleted) {
                // This random UUID is both the Firestore document id and the stored objectId, so
                // the record can be found by either.
                String docId = UUID.randomUUID().toString();
                pendingTransaction.setObjectId(docId);
                firebaseFirestore.collection("users")
                        .document(firebaseAuth.getUid())
                        .collection("pending_activity")
                        .document(docId)
                        .set(pendingTransaction)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                hideProgressDialog();
                                try {
                                    // The browser opens only after the pending record is saved. On
                                    // a write failure the user stays here and can tap claim again.
                                    startActivity(intent);
                                    // RESULT_OK is set only once the browser intent has started.
                                    // If startActivity throws, the activity stays open with a
                                    // toast.
                                    setResult(RESULT_OK);
                                    finish();
                                } catch (Exception e) {
                                    Toast.makeText(context, "Couldn't redirect you to the offer. Please try again", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                hideProgressDialog();
                                Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                hideProgressDialog();
                try {
                    startActivity(intent);
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    Toast.makeText(context, "Couldn't redirect you to the offer. Please try again", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            hideProgressDialog();
            Toast.makeText(context, "Something Went Wrong. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    private void showReportDialog() {
        DialogReportOfferBinding reportOfferBinding = DialogReportOfferBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(reportOfferBinding.getRoot());

        reportOfferBinding.setOffer(offer);

        reportOfferBinding.btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                // The reason is always the fixed string resource. The dialog collects no free
                // text.
                String reason = getString(R.string.signature_report);

                dialog.dismiss();

                reportOffer(reason);
            }
        });

        dialog.show();
    }

    private void reportOffer(@NonNull String reason) {
        // docId is filled in asynchronously by getDocId. Until that query returns a match, reports
        // are rejected rather than written under an empty path.
        if (docId.trim().isEmpty()) {
            Toast.makeText(context, "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.setMessage("Reporting Offer...");
            showProgressDialog();

            // The report is stored under tasks/{docId}/report with a random id, so repeated
            // reports from one user create separate documents.
            String reportDocId = UUID.randomUUID().toString();

            CollectionReference collectionReference = firebaseFirestore.collection("tasks")
                    .document(docId)
                    .collection("report");

            FirebaseUser user = firebaseAuth.getCurrentUser();

            Report report = new Report();
            report.setReason(reason);
            report.setDocId(reportDocId);
            report.setEmail(user.getEmail());
            report.setName(user.getDisplayName());
            report.setPhone(user.getPhoneNumber());
            report.setOfferDocId(docId);
            report.setOfferId(offer.getOfferId());
            report.setUid(user.getUid());
            report.setReportTime(new Timestamp(new Date()));

            collectionReference.document(reportDocId)
                    .set(report)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            hideProgressDialog();
                            Toast.makeText(context, "Reported Successfully", Toast.LENGTH_SHORT).show();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            hideProgressDialog();
                            Toast.makeText(context, "Couldn't report offer. Please try again later.", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
