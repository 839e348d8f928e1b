/*
 * Loads and adds a user's pending transactions in the pending_activity subcollection of their user
 * document, exposing them as LiveData. initialiseContext must run before the other calls because
 * it builds that collection reference from the uid. fetchPendingTransaction reads once rather than
 * listening. Later changes therefore appear only through addPendingTransaction, which writes a
 * document and then appends the same object to the cached list.
 */
package com.application.cashflix.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.application.cashflix.usages.Constants;
import com.application.cashflix.usages.model.PendingTransaction;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class PendingViewModel extends ViewModel implements Constants {

    FirebaseFirestore firebaseFirestore;
    CollectionReference pendingCollection;

    String uid;
    MutableLiveData<List<PendingTransaction>> listPending;

    public PendingViewModel(){

        this.firebaseFirestore = FirebaseFirestore.getInstance();
        this.uid = "";
        this.listPending = new MutableLiveData<>();
    }

    public void initialiseContext(String uid) {

        this.uid = uid;
        this.pendingCollection = firebaseFirestore.collection("users")
                .document(this.uid).collection("pending_activity");

    }

    public LiveData<List<PendingTransaction>> getPendingTransaction(){

        return this.listPending;
    }

    public void fetchPendingTransaction(){

        // Failure and a null result both post an empty list, so observers always receive a list.
        pendingCollection
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                        if (queryDocumentSnapshots != null){

                            List<PendingTransaction> list = queryDocumentSnapshots.toObjects(PendingTransaction.class);
                            listPending.postValue(list);
                        } else {
                            listPending.postValue(new ArrayList<PendingTransaction>());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        listPending.postValue(new ArrayList<PendingTransaction>());
                    }
                });
    }

    /**
     * The transaction's objectId becomes the document id, so set replaces any existing document
     * with that id instead of creating a second one.
     */
    public void addPendingTransaction(PendingTransaction pendingTransaction){

        String id = pendingTransaction.getObjectId();

        pendingCollection
                .document(id)
                .set(pendingTransaction)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {

                        if (listPending.getValue() != null){
                            List<PendingTransaction> list = listPending.getValue();
                            // Appends to the list instance the LiveData already holds and reposts
                            // it, so observers holding that list see the new entry as well.
                            list.add(pendingTransaction);
                            listPending.postValue(list);
                        } else {
                            List<PendingTransaction> list = new ArrayList<>();
                            list.add(pendingTransaction);
                            listPending.postValue(list);
                        }
                    }
                });
    }
}
