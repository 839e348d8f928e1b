/*
 * Shows one offer passed in the intent and lets the signed-in user create, copy and share a
 * personal referral link for it, with counts of successful shares and money earned. onCreate
 * checks the "OFFER" extra, fills the offer views, then starts two Firestore reads: a live
 * listener on the shareearn_links document keyed by user id plus offer id, and a one-time fetch of
 * the user's profile. Link creation needs that profile: createUrl sends user and offer details
 * through a Retrofit call, and on success addLinkToDatabase writes a fresh link document under the
 * same key. The link fields below are the shared state that copy and share read, and the listener
 * is removed in onDestroy.
 */
package com.application.cashflix.ui.activities;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.application.cashflix.BaseActivity;
import com.application.cashflix.R;
import com.application.cashflix.databinding.ActivityShareEarnBinding;
import com.application.cashflix.ui.network.APIClientShare;
import com.application.cashflix.ui.network.APIInterfaceShare;
import com.application.cashflix.usages.model.CreateLinkResponse;
import com.application.cashflix.usages.model.Offer;
import com.application.cashflix.usages.model.ShareEarnLink;
import com.application.cashflix.usages.model.User;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareAndEarnActivity extends BaseActivity {

    ActivityShareEarnBinding binding;
    ProgressDialog pDialog;
    Context context;
    Offer offer;
    boolean offerAlreadyCompleted = false;

    ListenerRegistration docListener;
    String docId = "";
    User user;

    FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

    /**
     * These four fields mirror the link document; they are set by the snapshot listener and by a
     * successful write, and read by copyToClipboard and shareUrl, so before any link exists those
     * build a message that ends with an empty link.
     */
    boolean linkCreated = false;
    int successfulShares = 0;
    float earnedAmount = 0;
    String sharingLink = "";
 String url = "http://appshare.example/createUrl.php";
    /**
     * Counts calls to addLinkToDatabase in this activity instance; only the write that follows the
     * first call hides the progress dialog itself.
     */
    int count = 0;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareEarnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white);
        pDialog = new ProgressDialog(ShareAndEarnActivity.this);
        context = ShareAndEarnActivity.this;
        pDialog.setMessage("Loading...");
        // The dialog stays up until the first snapshot listener event, which hides it even when
        // that event is an error.
        pDialog.show();
        binding.setDataAvailable(true);
        binding.setLinkCreated(false);
        Intent intent = getIntent();
        // Returning before any listener is set up leaves docListener null, which is why onDestroy
        // checks it.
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
        getSupportActionBar().setTitle(offer.getName());
        binding.stepsDescription.setText(Html.fromHtml("<b>1.</b>&nbsp;Create your unique link for the task, ignore if already done.<br/><br/>" +
                "<b>2.</b>&nbsp;Share the unique link with your friends using 'Share Now' button.<br/><br/>" +
                "<b>3.</b>&nbsp;You will get the money in your wallet when your friend completes the task.<br/><br/>"));
        binding.taskName.setText(offer.getName());
        binding.taskDescription.setText(offer.getShortDescription());
        String amount = offer.getAmount();
        binding.claimText.setText(getString(R.string.share_and_earn_s,amount));

        Glide.with(this).load(offer.getBannerUrl()).placeholder(R.drawable.image_placeholder).into(binding.bannerImage);

        // The listener stays attached while the activity exists, also after it stops and comes
        // back, until onDestroy removes it.
        checkIfUserHasCreatedLinkOrNot(offer);





        // user stays null until this fetch succeeds and the document exists; until then the create
        // button only shows an error toast.
        getUserDocument();




        binding.btnCreateSharingLink.setOnClickListener(view -> {


            createUrl();
        });
        // The dialog is hidden here and then dismissed again inside shareUrl.
        binding.btnShareNow.setOnClickListener(view -> {
            pDialog.hide();
            shareUrl();
        });

        binding.textLink.setOnClickListener(view -> {
            copyToClipboard();
        });


    }

    private void getUserDocument() {
        // Requires a signed-in user, since getUid() is called on the result of getCurrentUser()
        // directly. A failed fetch has no listener, so user simply stays null.
        firebaseFirestore.collection("users").document(firebaseAuth.getCurrentUser().getUid())
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        user = documentSnapshot.toObject(User.class);
                    }
                });
    }

    private void checkIfUserHasCreatedLinkOrNot(Offer offer) {
        String userid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // One link document per user and offer
        String docId = userid+offer.getOfferId();

        docListener = firebaseFirestore.collection("shareearn_links")
                .document(docId).addSnapshotListener((documentSnapshot, error) -> {
                    // Every event, errors included, hides the loading dialog first; any exception
                    // from hiding is only printed.
                    try {


                        pDialog.hide();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // On a listener error the fields and views keep whatever values they already
                    // had.
                    if(error!=null){
                        return;
                    }
                    // A missing document and one that maps to null both reset to the no-link view
                    // with 0 shares and an amount shown as "₹0.0", because the float 0 prints as
                    // 0.0.
                    if(documentSnapshot.exists()){

                        ShareEarnLink shareEarnLink = documentSnapshot.toObject(ShareEarnLink.class);
                        if(shareEarnLink!=null){
                            linkCreated = true;
                            successfulShares = shareEarnLink.getSuccessfulShares();
                            earnedAmount = shareEarnLink.getEarnedAmount();
                            sharingLink = shareEarnLink.getLinkUrl();
                            binding.setLinkCreated(linkCreated);
                            binding.textLink.setText(sharingLink);
                            binding.totalDownloads.setText(String.valueOf(successfulShares));
                            binding.amountEarned.setText("₹"+earnedAmount);
                        }else{
                            linkCreated = false;
                            successfulShares = 0;
                            earnedAmount = 0;
                            sharingLink = "";
                            binding.setLinkCreated(linkCreated);
                            binding.totalDownloads.setText(String.valueOf(successfulShares));
                            binding.amountEarned.setText("₹"+earnedAmount);
                        }


                    }else{
                        linkCreated = false;
                        successfulShares = 0;
                        earnedAmount = 0;
                        sharingLink = "";
                        binding.setLinkCreated(linkCreated);
                        binding.totalDownloads.setText(String.valueOf(successfulShares));
                        binding.amountEarned.setText("₹"+earnedAmount);
                    }
                });


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home arrow closes the screen, but true is returned for every item, so all
        // selections count as handled here.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;

    }

    private void createUrl(){
        // Without the profile loaded there is no name, email or phone to send, so the call is
        // never made.
        if(user==null){
            Toast.makeText(context, R.string.error_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            setProgressMessage("Creating Sharing Link");
            pDialog.show();

            String name = user.getName();
            String email = user.getEmail();
            String phone = user.getPhone();
            String uid = firebaseAuth.getCurrentUser().getUid();
            // Concatenating with an empty string turns the offer id into text for the request
            // parameter.
            String offerIdStr = offer.getOfferId()+"";
            String offerName = offer.getName();


            APIInterfaceShare createLink = APIClientShare.getClient().create(APIInterfaceShare.class);
            Call<CreateLinkResponse> call = createLink.getLink(name,email,phone,uid,offerIdStr,offerName);
            // The request runs asynchronously; the dialog shown above stays visible until one of
            // these callbacks or the later Firestore write hides it.
            call.enqueue(new Callback<CreateLinkResponse>() {
                @Override
                public void onResponse(Call<CreateLinkResponse> call, Response<CreateLinkResponse> response) {
                    if(response!=null){
                        CreateLinkResponse createLinkResponse = response.body();
                        if(createLinkResponse!=null){
                            // Only a status of "success", in any letter case, goes on to store the
                            // link; any other status shows the server's own message.
                            if(createLinkResponse.getStatus().equalsIgnoreCase("success")){
                                addLinkToDatabase(createLinkResponse);
                            }else{
                                pDialog.hide();
                                Toast.makeText(context, createLinkResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            pDialog.hide();
                            Toast.makeText(context, R.string.error_went_wrong, Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        pDialog.hide();
                        Toast.makeText(context, R.string.error_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CreateLinkResponse> call, Throwable t) {
                    pDialog.hide();
                    Toast.makeText(context, R.string.error_went_wrong, Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the short link returned by the server as the user's link document for this offer,
     * with shares and earnings starting at zero.
     */
    private void addLinkToDatabase(CreateLinkResponse createLinkResponse) {

        count++;

        String userid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String docId = userid+offer.getOfferId();
        ShareEarnLink shareEarnLink = new ShareEarnLink();
        shareEarnLink.setLinkUrl(createLinkResponse.getShortLink());
        shareEarnLink.setEarnedAmount(0);
        shareEarnLink.setSuccessfulShares(0);
        // set replaces the whole document, so calling this again for an existing link resets its
        // share count and earnings to zero.
        firebaseFirestore.collection("shareearn_links").document(docId)
                .set(shareEarnLink).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The views are filled from the written object right away; the snapshot listener
                // fires for the same write as well and fills them again with the stored values.
                linkCreated = true;
                successfulShares = shareEarnLink.getSuccessfulShares();
                earnedAmount = shareEarnLink.getEarnedAmount();
                sharingLink = shareEarnLink.getLinkUrl();
                binding.setLinkCreated(linkCreated);
                binding.textLink.setText(sharingLink);
                binding.totalDownloads.setText(String.valueOf(successfulShares));
                binding.amountEarned.setText("₹"+earnedAmount);


                // On the first creation the dialog is hidden here; on later ones this line does
                // not run, and the listener event from the write, which hides it on every event,
                // clears it instead.
                if (count == 1) {
                    pDialog.hide();
                }

                Toast.makeText(context,createLinkResponse.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                pDialog.hide();
                Toast.makeText(context, R.string.error_went_wrong, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void copyToClipboard(){
        // The text is built at click time from the current sharingLink, so it reflects the latest
        // listener update.
        String toBeCopied = "Download & Register "+offer.getName()+" App using link: "+sharingLink;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Sharing Link", toBeCopied);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(ShareAndEarnActivity.this,"Sharing link copied to clipboard",Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the same message as the clipboard text and passes it, the banner image view and a
     * chooser title to the inherited onShareItem.
     */
    protected void shareUrl() {

        pDialog.dismiss();
        String msgBody = "Download & Register "+offer.getName()+" app using link: "+sharingLink;
        onShareItem(binding.bannerImage,msgBody, "Share Task");

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        pDialog.dismiss();
        // Detaches the Firestore listener so its callback no longer touches the binding of a
        // destroyed activity.
        if(docListener!=null){
            docListener.remove();
        }
    }
}
