/*
 * Checks the "FIRST_INSTALL", "LOGIN_STATUS" and "ADD_DETAILS" preferences together with the
 * Firebase session, and finishes itself after starting any other screen. On the remaining path,
 * the header name comes from the user's Firestore document, and each of three lists is fed by its
 * view model's LiveData through an adapter. The bottom navigation toggles which section is
 * visible. A task tap starts TaskActivity for a result; success refetches pending records and
 * shows a dialog. View models and the fragment detach their listeners in onDestroy.
 */
package com.application.cashflix;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.adapters.OffersAdapter;
import com.application.cashflix.adapters.PendingAdapter;
import com.application.cashflix.adapters.RedemptionAdapter;
import com.application.cashflix.databinding.DialogSuccessTaskBinding;
import com.application.cashflix.databinding.HeaderLayoutBinding;
import com.application.cashflix.ui.activities.AddDetailsActivity;
import com.application.cashflix.ui.activities.LoginActivity;
import com.application.cashflix.ui.activities.OnboardingActivity;
import com.application.cashflix.ui.activities.ProfileActivity;
import com.application.cashflix.ui.activities.ShareAndEarnActivity;
import com.application.cashflix.ui.activities.TaskActivity;
import com.application.cashflix.ui.fragments.HistoryFragment;
import com.application.cashflix.usages.OnClickTask;
import com.application.cashflix.usages.model.Offer;
import com.application.cashflix.usages.model.PendingTransaction;
import com.application.cashflix.usages.model.User;
import com.application.cashflix.viewmodel.OffersViewModel;
import com.application.cashflix.viewmodel.PendingViewModel;
import com.application.cashflix.viewmodel.RedemptionViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;


/**
 * Launcher. Routes a first install to onboarding, a signed-out user to login and a signed-in user
 * without saved details to add-details; any other signed-in user gets the main screen: header,
 * then tasks, pending, redemptions and history over a bottom navigation.
 */
public class MainActivity extends BaseActivity implements OnClickTask {

    /**
     * Request code matched in onActivityResult to tell a finished task claim apart from other
     * results.
     */
    private static final int REQUEST_TASK = 101;

    HeaderLayoutBinding headerBinding;
    /**
     * The four sections that showSection toggles, so only the chosen one is visible.
     */
    View sectionTasks, sectionPending, sectionRedemptions, historyContainer;
    /**
     * Empty-state labels, each shown while its list has no items.
     */
    TextView noTasks, noPending, noRedemptions;

    OffersViewModel offersViewModel;
    PendingViewModel pendingViewModel;
    RedemptionViewModel redemptionViewModel;
    OffersAdapter offersAdapter;
    PendingAdapter pendingAdapter;
    RedemptionAdapter redemptionAdapter;
    HistoryFragment historyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before routing, so the sign-in check and the Firestore and view model calls below
        // all use the same user.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // An absent preference defaults to true, so a fresh install always goes to onboarding
        // first.
        if (sharedPreferences.getBoolean("FIRST_INSTALL", true)) {
            startActivity(new Intent(this, OnboardingActivity.class));
            // finish plus return stops the rest of onCreate, so this path sets up no layout or
            // listeners.
            finish();
            return;
        }
        // Both the saved flag and a live Firebase session are required; if either is missing the
        // user goes to login, so user is non-null past this point.
        if (!sharedPreferences.getBoolean("LOGIN_STATUS", false) || user == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (!sharedPreferences.getBoolean("ADD_DETAILS", false)) {
            startActivity(new Intent(this, AddDetailsActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Inflated straight into headerContainer with attachToRoot true, so no addView is needed.
        headerBinding = HeaderLayoutBinding.inflate(getLayoutInflater(), findViewById(R.id.headerContainer), true);
        headerBinding.getRoot().setOnClickListener(v -> startActivity(new Intent(this, ProfileActivity.class)));
        // Asynchronous: until it succeeds, or when the document or name is missing, the header
        // keeps the layout's default text.
        FirebaseFirestore.getInstance().collection("users").document(user.getUid()).get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        User profile = documentSnapshot.toObject(User.class);
                        if (profile != null && profile.getName() != null) {
                            headerBinding.userName.setText(getString(R.string.main_hello_user, profile.getName()));
                        }
                    }
                });

        sectionTasks = findViewById(R.id.sectionTasks);
        sectionPending = findViewById(R.id.sectionPending);
        sectionRedemptions = findViewById(R.id.sectionRedemptions);
        historyContainer = findViewById(R.id.historyContainer);
        noTasks = findViewById(R.id.noTasks);
        noPending = findViewById(R.id.noPending);
        noRedemptions = findViewById(R.id.noRedemptions);

        offersAdapter = new OffersAdapter(this);
        offersAdapter.setOnClickTask(this);
        setupRecycler(R.id.recyclerTasks, offersAdapter);
        offersViewModel = new ViewModelProvider(this).get(OffersViewModel.class);
        // Called before fetchOffers, the same order the other two view models follow.
        offersViewModel.initialiseContext();
        // Each emission replaces the whole adapter list; an empty list shows the noTasks label and
        // a non-empty one hides it.
        offersViewModel.getOffersList().observe(this, list -> {
            offersAdapter.setList(list);
            offersAdapter.notifyDataSetChanged();
            noTasks.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
        offersViewModel.fetchOffers();

        pendingAdapter = new PendingAdapter();
        setupRecycler(R.id.recyclerPending, pendingAdapter);
        pendingViewModel = new ViewModelProvider(this).get(PendingViewModel.class);
        // The pending and redemption view models take this user's uid, unlike the offers view
        // model.
        pendingViewModel.initialiseContext(user.getUid());
        pendingViewModel.getPendingTransaction().observe(this, list -> {
            pendingAdapter.setList(list);
            pendingAdapter.notifyDataSetChanged();
            noPending.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
        pendingViewModel.fetchPendingTransaction();

        redemptionAdapter = new RedemptionAdapter(this);
        setupRecycler(R.id.recyclerRedemptions, redemptionAdapter);
        redemptionViewModel = new ViewModelProvider(this).get(RedemptionViewModel.class);
        redemptionViewModel.initialiseContext(user.getUid());
        redemptionViewModel.getRedemption().observe(this, list -> {
            redemptionAdapter.setList(list);
            redemptionAdapter.notifyDataSetChanged();
            noRedemptions.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
        redemptionViewModel.fetchRedemption();

        // After recreation the fragment manager restores the old fragment, so a new one is added
        // only when none is found, which keeps a single fragment in the container.
        historyFragment = (HistoryFragment) getSupportFragmentManager().findFragmentById(R.id.historyContainer);
        if (historyFragment == null) {
            historyFragment = new HistoryFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.historyContainer, historyFragment).commit();
        }

        BottomNavigationView bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnItemSelectedListener(item -> {
            showSection(item.getItemId());
            // Returning true marks the tapped item as selected.
            return true;
        });
    }

    private void setupRecycler(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void showSection(int itemId) {
        // Each section is compared with the tapped id, so exactly one becomes visible when the id
        // is one of the four menu items, and all four hide for any other id.
        sectionTasks.setVisibility(itemId == R.id.main_tasks ? View.VISIBLE : View.GONE);
        sectionPending.setVisibility(itemId == R.id.main_pending ? View.VISIBLE : View.GONE);
        sectionRedemptions.setVisibility(itemId == R.id.main_redemptions ? View.VISIBLE : View.GONE);
        historyContainer.setVisibility(itemId == R.id.main_history ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clickedTask(int adapterPosition) {
        // The position indexes the adapter's current list, which the observer above keeps in step
        // with the rows shown.
        Offer offer = offersAdapter.getList().get(adapterPosition);
        Intent intent = new Intent(this, TaskActivity.class);
        intent.putExtra("OFFER", offer);
        // A pending record for this offer makes the claim a retry that keeps its subId2.
        for (PendingTransaction pending : pendingAdapter.getList()) {
            // The break keeps the first matching record's subId2 when several records share an
            // offer id.
            if (pending.getOfferId() == offer.getOfferId()) {
                intent.putExtra("OfferAlreadyCompleted", true);
                intent.putExtra("subId2", pending.getSubId2());
                break;
            }
        }
        // REQUEST_TASK routes the result back to onActivityResult.
        startActivityForResult(intent, REQUEST_TASK);
    }

    @Override
    public void shareAndEarn(int adapterPosition) {
        Intent intent = new Intent(this, ShareAndEarnActivity.class);
        intent.putExtra("OFFER", offersAdapter.getList().get(adapterPosition));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, or a cancelled task, leaves the screen as it is.
        if (requestCode == REQUEST_TASK && resultCode == RESULT_OK) {
            // The claim wrote a new pending record.
            pendingViewModel.fetchPendingTransaction();
            DialogSuccessTaskBinding successBinding = DialogSuccessTaskBinding.inflate(getLayoutInflater());
            // A plain Dialog holding the success layout; its okay button is the only dismiss
            // action set here.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(successBinding.getRoot());
            successBinding.btnOkay.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when onCreate returned early to another screen.
        if (historyFragment != null) {
            historyFragment.refreshReferral();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy also runs on the early-routing paths, where these fields were never set, hence
        // the null checks.
        if (offersViewModel != null) {
            offersViewModel.detachListeners();
        }
        if (redemptionViewModel != null) {
            redemptionViewModel.detachListeners();
        }
        if (historyFragment != null) {
            historyFragment.detachListeners();
        }
    }
}
