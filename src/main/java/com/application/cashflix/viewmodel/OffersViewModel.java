/*
 * Publishes the offers from the tasks collection that are active and not capped, sorted by
 * ascending priority. initialiseContext must run before fetchOffers, which keeps a live listener
 * on the collection ordered by priority. When that listener errors or finds no documents, a
 * one-time read of the whole collection takes its place. Both paths filter through updateList and
 * sort with Offer.compareTo before posting.
 */
package com.application.cashflix.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.application.cashflix.usages.Constants;
import com.application.cashflix.usages.model.Offer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OffersViewModel extends ViewModel implements Constants {

    FirebaseFirestore firebaseFirestore;
    CollectionReference offersCollection;
    MutableLiveData<List<Offer>> listOffers;
    public ListenerRegistration listenerRegistrationOffers;

    public OffersViewModel(){

        this.firebaseFirestore = FirebaseFirestore.getInstance();
        this.listOffers = new MutableLiveData<>();
    }

    /**
     * Builds the collection reference that both reads depend on.
     */
    public void initialiseContext() {

        this.offersCollection = firebaseFirestore.collection("tasks");

    }

    public LiveData<List<Offer>> getOffersList(){

        return this.listOffers;
    }

    public void fetchOffers(){

        // Firestore's orderBy leaves out documents without a priority field, which is why an empty
        // result falls back to reading every document.
        listenerRegistrationOffers = offersCollection.orderBy("priority").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {

                if (e != null){
                    // A failed listener leaves the snapshot null, so only the one-time read posts
                    // a result.
                    fetchAllWithoutPriority();
                }
                if (queryDocumentSnapshots != null){

                    if (queryDocumentSnapshots.size() > 0){

                        List<Offer> offerList = queryDocumentSnapshots.toObjects(Offer.class);
                        // For example, priorities 2 (active), 1 (inactive) and 5 (capped) yield a
                        // one-item list holding the priority-2 offer.
                        List<Offer> updatedList = updateList(offerList);
                        Collections.sort(updatedList);
                        listOffers.postValue(updatedList);
                    } else {
                        fetchAllWithoutPriority();
                    }
                }
            }
        });
    }

    // Keeps only active offers whose caps are not exhausted
    private List<Offer> updateList(List<Offer> offerList){

        List<Offer> updatedList = new ArrayList<>();

        for (int i = 0; i < offerList.size(); i++){

            Offer offer = offerList.get(i);

            // Both conditions must hold, and the kept offers stay in their original relative
            // order.
            if (offer.isStatus() && !offer.isCapsExhausted())
                updatedList.add(offer);
        }

        return updatedList;
    }
    /**
     * One-time read, filtered and sorted like the live listener's results. Failure posts an empty
     * list.
     */
    private void fetchAllWithoutPriority(){

        offersCollection
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                        // Documents without a priority come back with the constructor's
                        // Integer.MAX_VALUE, so sorting puts them after all prioritised offers:
                        // for example 3, then 7, then the unprioritised one.
                        if (queryDocumentSnapshots.size() > 0){

                            List<Offer> list = updateList(queryDocumentSnapshots.toObjects(Offer.class));
                            Collections.sort(list);
                            listOffers.postValue(list);
                        } else {
                            listOffers.postValue(new ArrayList<Offer>());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        listOffers.postValue(new ArrayList<Offer>());
                    }
                });
    }

    /**
     * Only the live listener is removed; the one-time read has no registration to remove.
     */
    public void detachListeners(){

        if (listenerRegistrationOffers != null) {
            listenerRegistrationOffers.remove();
        }
    }
}
