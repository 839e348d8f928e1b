/*
 * Tracks a user's redemption records in the top-level redemption collection, matched by their uid
 * field, and exposes them as LiveData. initialiseContext stores the uid and the collection.
 * fetchRedemption then keeps a live listener that reposts the full matching list on each change.
 * addRedemption writes a new record and updates the cached list at once.
 */
package com.application.cashflix.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.application.cashflix.usages.Constants;
import com.application.cashflix.usages.model.Redemption;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class RedemptionViewModel extends ViewModel implements Constants {

    FirebaseFirestore firebaseFirestore;
    CollectionReference redemptionCollection;
    String uid;
    MutableLiveData<List<Redemption>> listRedemption;

    public ListenerRegistration listenerRegistrationRedemption;

    public RedemptionViewModel(){

        this.firebaseFirestore = FirebaseFirestore.getInstance();
        this.uid = "";
        this.listRedemption = new MutableLiveData<>();
    }

    public void initialiseContext(String uid) {

        this.uid = uid;
        this.redemptionCollection = firebaseFirestore.collection("redemption");

    }

    public LiveData<List<Redemption>> getRedemption(){

        return this.listRedemption;
    }

    public void fetchRedemption(){

        // With no uid, the listener is never attached.
        if (this.uid == null)
            return;

        if (this.uid.isEmpty())
            return;

        // No ordering or limit is applied, so every matching record is delivered in Firestore's
        // default order by document id.
        listenerRegistrationRedemption = redemptionCollection
                .whereEqualTo("uid", uid)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {

                        if (e != null) {
                            listRedemption.postValue(new ArrayList<Redemption>());
                        }

                        if (queryDocumentSnapshots != null) {

                            if (queryDocumentSnapshots.size() > 0) {

                                List<Redemption> redemptionList = queryDocumentSnapshots.toObjects(Redemption.class);
                                listRedemption.postValue(redemptionList);
                            } else {
                                listRedemption.postValue(new ArrayList<Redemption>());
                            }
                        }
                    }
                });
    }

    public void addRedemption(Redemption redemption){

        // add gives the document a generated id. The list below is updated right away without
        // waiting for the write, and an active listener later posts the query result in its place.
        redemptionCollection.add(redemption);

        // Appends to the current list, or starts a one-item list when none has been posted yet.
        if (listRedemption.getValue() != null){
            List<Redemption> list = listRedemption.getValue();
            list.add(redemption);
            listRedemption.postValue(list);
        } else {
            List<Redemption> list = new ArrayList<>();
            list.add(redemption);
            listRedemption.postValue(list);
        }
    }

    /**
     * The null check covers calls made before fetchRedemption, or after it returned early for a
     * missing uid.
     */
    public void detachListeners(){

        if (listenerRegistrationRedemption != null) {
            listenerRegistrationRedemption.remove();
        }
    }
}
