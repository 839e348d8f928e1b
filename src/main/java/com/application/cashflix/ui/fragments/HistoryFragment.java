/*
 * Shows the signed-in user's activity list and, once per view, runs a check that may reward the
 * user's referrer. History entries from the activity-scoped HistoryViewModel and share-earn
 * entries turned into History objects are merged into one list, sorted in reverse natural order,
 * and handed to HistoryAdapter. The referral check chains Firestore calls: checkReferralMethod
 * counts offer entries, validateReferrer decides whether the referral counts, and
 * provideReferralMoney then markReferralCompleted credit the referrer and send a push message
 * through Volley. The flags checkReferral and referralCompletelyDone decide whether
 * refreshReferral may start that chain again.
 */
package com.application.cashflix.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.application.cashflix.BaseFragment;
import com.application.cashflix.MainActivity;
import com.application.cashflix.adapters.HistoryAdapter;
import com.application.cashflix.databinding.FragmentHistoryBinding;
import com.application.cashflix.usages.MySingleton;
import com.application.cashflix.usages.ServerSettings;
import com.application.cashflix.usages.model.History;
import com.application.cashflix.usages.model.Referrer;
import com.application.cashflix.usages.model.ShareEarnActivity;
import com.application.cashflix.viewmodel.HistoryViewModel;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryFragment extends BaseFragment {

    /**
     * Passed through ServerSettings.url as the target of the notification POST in
     * sendNotification.
     */
    private final String FCM_API = "https://fcm.googleapis.com/fcm/send";
    /**
     * Sent unchanged as the Authorization header of every notification request.
     */
    private final String serverKey = "key=" + "YOUR_FCM_SERVER_KEY";
    private final String contentType = "application/json";
    MainActivity activity;
    FragmentHistoryBinding binding;
    Context context;
    HistoryAdapter historyAdapter;
    HistoryViewModel historyViewModel;
    CollectionReference userCollection;
    /**
     * True when the last referral check ended without a result, so refreshReferral may retry.
     * refreshReferral sets it back to false before re-running, so calls made while a check is in
     * flight do nothing.
     */
    boolean checkReferral = false;
    List<History> listHistory = new ArrayList<>();
    List<ShareEarnActivity> listShareEarn = new ArrayList<>();
    /**
     * The merged list the adapter shows. setupAdapter swaps in a new list each time instead of
     * changing this one in place.
     */
    List<History> listAll = new ArrayList<>();
    /**
     * Every getCurrentUser() call in this class is dereferenced right away, so the fragment needs
     * a signed-in user. A null user would throw NullPointerException.
     */
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * Once true, refreshReferral returns at once for the rest of this fragment instance's life.
     */
    boolean referralCompletelyDone = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be MainActivity, or this cast throws ClassCastException during attach.
        this.activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHistoryBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userCollection = FirebaseFirestore.getInstance().collection("users");

        // Scoping the view model to the activity means it is shared with the activity and outlives
        // this fragment's view.
        historyViewModel = new ViewModelProvider(activity).get(HistoryViewModel.class);
        historyAdapter = new HistoryAdapter();
        // The adapter starts with the empty listAll until one of the observers below delivers
        // data.
        historyAdapter.setList(listAll);
        binding.recyclerHistory.setHasFixedSize(true);
        binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerHistory.setAdapter(historyAdapter);

        // The empty-state view stays visible until a non-empty history or share-earn list arrives.
        binding.recyclerHistory.setVisibility(View.GONE);
        binding.noActivity.setVisibility(View.VISIBLE);
        // The view model gets the user's uid before either fetch below is started.
        historyViewModel.initialiseContext(firebaseAuth.getCurrentUser().getUid());
        historyViewModel.getHistory().observe(getViewLifecycleOwner(), new Observer<List<History>>() {
            @Override
            public void onChanged(List<History> listHistory) {

                // A null or empty history list shows the empty state even if share-earn items are
                // already on screen.
                if (listHistory != null) {
                    if (listHistory.size() > 0) {
                        HistoryFragment.this.listHistory = listHistory;
                        // Sorts the emitted list in place by History's natural order, reversed.
                        // History must be Comparable or this throws ClassCastException.
                        Collections.sort(HistoryFragment.this.listHistory, Collections.reverseOrder());
                        setupAdapter();
                    } else {
                        binding.recyclerHistory.setVisibility(View.GONE);
                        binding.noActivity.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.recyclerHistory.setVisibility(View.GONE);
                    binding.noActivity.setVisibility(View.VISIBLE);
                }
            }
        });
        // The observer is registered before fetching, so the first result is not missed.
        historyViewModel.fetchHistory();
        historyViewModel.getShareEarn().observe(getViewLifecycleOwner(), new Observer<List<ShareEarnActivity>>() {
            @Override
            public void onChanged(List<ShareEarnActivity> listShareEarn) {

                if (listShareEarn != null) {
                    // An empty share-earn list is ignored, so whatever is already shown stays.
                    if (listShareEarn.size() > 0) {
                        HistoryFragment.this.listShareEarn = listShareEarn;
                        setupAdapter();
                    }
                }
            }
        });
        historyViewModel.fetchShareEarn();
        // The referral check runs once per view creation. Later attempts come only through
        // refreshReferral.
        checkReferralMethod();
    }

    /**
     * Rebuilds the merged list from the current listHistory and listShareEarn, then shows it. Both
     * observers and addHistory call this, so the screen always reflects whichever of the two lists
     * arrived most recently.
     */
    private void setupAdapter() {
        listAll = formList();
        // Reverse natural order, so the first item is whatever History ranks highest.
        Collections.sort(listAll, Collections.reverseOrder());
        historyAdapter.setList(listAll);
        binding.noActivity.setVisibility(View.GONE);
        binding.recyclerHistory.setVisibility(View.VISIBLE);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Turns each share-earn record into a History entry, then appends the stored history. The
     * order here does not matter because setupAdapter sorts the result.
     */
    private List<History> formList() {
        List<History> finalList = new ArrayList<>();
        if (listShareEarn != null) {
            for (ShareEarnActivity seActivity : listShareEarn) {
                History history = new History();
                history.setUid(seActivity.getUid());
                // An empty referrer uid marks this entry as not coming from a referral.
                history.setRefererrUID("");
                // Concatenation turns the amount into text. For example, an amount of 5.0 becomes
                // "5.0".
                history.setAmount("" + seActivity.getAmount());
                history.setTimeOfActivity(seActivity.getConversionTime());
                // The offer id is stored as text. Anything that is not an integer, including null,
                // throws NumberFormatException here, and that aborts the whole rebuild.
                history.setOfferId(Integer.parseInt(seActivity.getOfferId()));
                history.setDescription("You earned for sharing offer " + seActivity.getOfferName());
                finalList.add(history);
            }
        }
        if (listHistory != null) {
            finalList.addAll(listHistory);
        }
        return finalList;
    }

    /**
     * Asks for at most two history entries whose offerId is not 0. Firestore not-equal queries
     * also skip documents without an offerId field. Referral entries written by
     * markReferralCompleted use offerId 0, so they never count. Two matches start
     * validateReferrer. Zero or one match, or a failed query, sets checkReferral so
     * refreshReferral can try again. A null snapshot changes neither flag.
     */
    private void checkReferralMethod() {
        String uid = firebaseAuth.getCurrentUser().getUid();
        FirebaseFirestore.getInstance()
                .collection("users")
                .document(uid)
                .collection("history")
                .whereNotEqualTo("offerId", 0)
                .limit(2)
                .get()
                .addOnSuccessListener(snapshot -> {

                    if (snapshot != null) {
                        List<History> histories = snapshot.toObjects(History.class);
                        // The limit of 2 means two is the most this size can be, so this test is
                        // an exact "has completed two offers".
                        if (histories.size() >= 2) {
                            validateReferrer();
                        } else {
                            checkReferral = true;
                        }
                    }
                })
                .addOnFailureListener(e -> checkReferral = true);
    }

    /**
     * Reads the user's refer/referrer_information document and decides whether the referral
     * counts. It counts when the referrer's user document has referral set to true. If that field
     * is absent or the read fails, it counts unless the referrer's disable/disable document exists
     * with disable set to true. A referral that counts is marked complete and paid through
     * provideReferralMoney. A disabled one has its referrer document deleted. If the referrer
     * document does not exist, neither flag changes.
     */
    private void validateReferrer() {

        DocumentReference referrerDocument = userCollection
                .document(firebaseAuth.getCurrentUser().getUid())
                .collection("refer")
                .document("referrer_information");
        referrerDocument.get().addOnSuccessListener(snapshot -> {
            if (snapshot.exists()) {
                try {
                    Referrer referrer = snapshot.toObject(Referrer.class);

                    if (referrer != null) {
                        // A null or empty referrer uid gets a random UUID, so the document paths
                        // below have a non-empty id. No user document is expected under that id,
                        // so the lookup then does nothing.
                        if (TextUtils.isEmpty(referrer.getReferrerUID())) {
                            referrer.setReferrerUID(UUID.randomUUID().toString());
                        }
                        if (referrer.getReferrerUID().equalsIgnoreCase("")) {
                            referrer.setReferrerUID(UUID.randomUUID().toString());
                        }
                        // Only read when the referrer's user document lacks a referral field, or
                        // when reading that document fails.
                        DocumentReference docRef = userCollection
                                .document(referrer.getReferrerUID())
                                .collection("disable")
                                .document("disable");
                        userCollection
                                .document(referrer.getReferrerUID())
                                .get()
                                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                    @Override
                                    public void onSuccess(DocumentSnapshot snapshot) {
                                        // When the referrer's user document does not exist,
                                        // nothing is written and neither flag changes.
                                        if (snapshot.exists()) {
                                            // validate referral variable or disable document
                                            if (snapshot.contains("referral")) {
                                                // The field is cast straight to Boolean, so it must
                                                // hold a boolean value.
                                                boolean referral = (boolean)
                                                        snapshot.get("referral");
                                                if (referral) {
                                                    // setReferCompleted(true) is applied before the
                                                    // write, so the stored document records completion
                                                    // before any payment is made.
                                                    if (!referrer.isReferCompleted()) {
                                                        referrer.setReferCompleted(true);
                                                        referrerDocument
                                                                .set(referrer)
                                                                .addOnSuccessListener(
                                                                        v -> provideReferralMoney(
                                                                                referrer.getReferrerUID(),
                                                                                referrerDocument));
                                                    } else {
                                                        // Already completed, so further refreshes are
                                                        // stopped.
                                                        referralCompletelyDone = true;
                                                    }
                                                } else {
                                                    // delete this document
                                                    referrerDocument.delete().addOnSuccessListener(v -> {});
                                                }
                                            } else {
                                                // With no referral field, the disable document
                                                // decides the outcome.
                                                docRef.get()
                                                        .addOnSuccessListener(disableSnapshot -> {
                                                            if (disableSnapshot.exists()) {
                                                                // disable true deletes the referrer document.
                                                                // disable false goes on to payment.
                                                                boolean disable = (boolean)
                                                                        disableSnapshot.get("disable");
                                                                if (!disable) {
                                                                    if (!referrer.isReferCompleted()) {
                                                                        referrer.setReferCompleted(true);
                                                                        referrerDocument
                                                                                .set(referrer)
                                                                                .addOnSuccessListener(
                                                                                        v -> provideReferralMoney(
                                                                                                referrer.getReferrerUID(),
                                                                                                referrerDocument));
                                                                    } else {
                                                                        referralCompletelyDone = true;
                                                                    }
                                                                } else {
                                                                    referrerDocument.delete().addOnSuccessListener(v -> {});
                                                                }
                                                            } else {
                                                                // A missing disable document is treated as not
                                                                // disabled, so the referral still counts.
                                                                if (!referrer.isReferCompleted()) {
                                                                    referrer.setReferCompleted(true);
                                                                    referrerDocument
                                                                            .set(referrer)
                                                                            .addOnSuccessListener(
                                                                                    v -> provideReferralMoney(
                                                                                            referrer.getReferrerUID(),
                                                                                            referrerDocument));
                                                                } else {
                                                                    referralCompletelyDone = true;
                                                                }
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        // get the disable document information
                                        docRef.get().addOnSuccessListener(snapshot -> {
                                            if (snapshot.exists()) {
                                                boolean disable = (boolean) snapshot.get("disable");
                                                if (!disable) {
                                                    if (!referrer.isReferCompleted()) {
                                                        referrer.setReferCompleted(true);
                                                        referrerDocument
                                                                .set(referrer)
                                                                .addOnSuccessListener(
                                                                        v -> provideReferralMoney(
                                                                                referrer.getReferrerUID(),
                                                                                referrerDocument));
                                                    } else {
                                                        referralCompletelyDone = true;
                                                    }
                                                } else {
                                                    referrerDocument.delete().addOnSuccessListener(v -> {});
                                                }
                                            } else {
                                                if (!referrer.isReferCompleted()) {
                                                    referrer.setReferCompleted(true);
                                                    referrerDocument
                                                            .set(referrer)
                                                            .addOnSuccessListener(
                                                                    v -> provideReferralMoney(
                                                                            referrer.getReferrerUID(),
                                                                            referrerDocument));
                                                } else {
                                                    referralCompletelyDone = true;
                                                }
                                            }
                                        });
                                    }
                                });
                    } else {
                        // The document could not be mapped to a Referrer, so a later refresh may
                        // retry.
                        checkReferral = true;
                    }

                } catch (ClassCastException e) {
                    // Only exceptions thrown while mapping the snapshot synchronously reach this
                    // catch. Failures inside the nested listeners run later and are not caught
                    // here.
                    if (e.getMessage() != null) {
                        Log.d("REFERRAL", e.getMessage());
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            // The read failed, so checkReferral is set and the next refresh tries again.
            @Override
            public void onFailure(@NonNull Exception e) {
                // unable to fetch the referrer document; the next refresh tries again
                checkReferral = true;
            }
        });
    }

    /**
     * Sets referCompleted on the referrer document once more, then hands over to
     * markReferralCompleted. If this update fails, the chain stops and no flag changes.
     */
    private void provideReferralMoney(String referrerUID, DocumentReference refDocument) {

        refDocument
                .update("referCompleted", true)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        markReferralCompleted(referrerUID, refDocument);
                    }
                });
    }

    /**
     * Credits the referrer at most once for this user. It builds a history entry for the referrer
     * and looks for an existing entry in the referrer's history with the same refererrUID. If none
     * exists, it adds the entry, adds 20 to the referrer's wallet, sends the notification and
     * deletes the local referrer document. If one already exists, it only deletes the document.
     */
    private void markReferralCompleted(String referrerUID, DocumentReference refDocument) {

        // This is set before any write, so refreshReferral stops for this instance even if the
        // later writes fail.
        referralCompletelyDone = true;
        String referenceMessage = "You referred "
                + FirebaseAuth.getInstance().getCurrentUser().getDisplayName();
        History history = new History();
        history.setUid(referrerUID);
        history.setTimeOfActivity(new Timestamp(Calendar.getInstance().getTime()));
        history.setDescription(referenceMessage);
        // This text amount matches the numeric increment of 20.0 applied to the wallet below.
        history.setAmount("20.00");
        // offerId 0 keeps this entry out of checkReferralMethod's count of completed offers.
        history.setOfferId(0);
        // The current user's uid is the key that the duplicate check below searches for.
        history.setRefererrUID(firebaseAuth.getCurrentUser().getUid());

        CollectionReference historyCollection =
                userCollection.document(referrerUID).collection("history");

        historyCollection
                .whereEqualTo("refererrUID", history.getRefererrUID())
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot snapshot) {
                        // Zero matches means this user has not yet been credited to this referrer.
                        if (snapshot.size() == 0) {

                            historyCollection
                                    .add(history)
                                    .addOnSuccessListener(historyDocument -> {
                                        userCollection
                                                .document(referrerUID)
                                                .update("wallet", FieldValue.increment(20.0))
                                                .addOnSuccessListener(v -> {
                                                    // referralCompletelyDone is already true, so setting
                                                    // this flag does not lead to another check.
                                                    checkReferral = true;
                                                    // The payload has the form {"to":
                                                    // "/topics/<referrerUID>", "data": {"title": ...,
                                                    // "message": ...}}, addressed to the topic named
                                                    // after the referrer's uid.
                                                    JSONObject post = new JSONObject();
                                                    JSONObject notifications = new JSONObject();
                                                    try {
                                                        notifications.put("title", "Referral Successful");
                                                        notifications.put(
                                                                "message",
                                                                "You have earned ₹20 for referring "
                                                                        + firebaseAuth
                                                                                .getCurrentUser()
                                                                                .getDisplayName());
                                                        post.put("to", "/topics/" + referrerUID);
                                                        post.put("data", notifications);
                                                    } catch (JSONException e) {
                                                        // A JSONException is only printed, so a partly
                                                        // filled payload is still sent.
                                                        e.printStackTrace();
                                                    }

                                                    sendNotification(post);

                                                    // The referrer document is deleted only after the
                                                    // wallet update succeeds.
                                                    refDocument.delete().addOnSuccessListener(v1 -> {});
                                                });
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            // A failed add stops here: the wallet is not credited
                                            // and the referrer document stays.
                                            e.printStackTrace();
                                        }
                                    });
                        } else {
                            // Already credited, so only the pending referrer document is removed.
                            refDocument.delete().addOnSuccessListener(v -> {});
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    private RequestQueue getRequestQueue() {
        // Uses the queue held by MySingleton for the attached context.
        return MySingleton.getInstance(context).getRequestQueue();
    }

    /**
     * Sends the payload as a Volley JsonObjectRequest. With a non-null body, that request uses
     * POST. The response is only logged and errors are only printed, with no retry.
     */
    private void sendNotification(JSONObject post) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                ServerSettings.url(FCM_API),
                post,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Y", response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", serverKey);
                params.put("Content-Type", contentType);
                return params;
            }
        };
        getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Appends one entry and rebuilds the list without re-sorting listHistory itself, though
     * setupAdapter sorts the merged list. This must be called after onViewCreated, because
     * setupAdapter uses historyAdapter and binding.
     */
    public void addHistory(History history) {
        listHistory.add(history);
        setupAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Restarts the referral check only if the last one ended in a retryable state. For example, if
     * the first query found one offer entry, checkReferral is true, so this call clears it and
     * queries again.
     */
    public void refreshReferral() {
        if (referralCompletelyDone) {
            return;
        }
        if (checkReferral) {
            checkReferral = false;
            checkReferralMethod();
        }
    }

    public void detachListeners() {
        // historyViewModel is null until onViewCreated has run, so this call is safe to make
        // earlier.
        if (historyViewModel != null) {
            historyViewModel.detachListeners();
        }
    }
}
