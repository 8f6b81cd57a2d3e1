/*
 * Kotlin one-argument function that removes the image at a given index from its ChatImageAdapter,
 * pushes the shortened list to the adapter's change listener and then notifies the RecyclerView.
 */
package app.ui.adapter;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import internal.Lambda;

public final class RemoveImageAction extends Lambda implements Function1 {

    public final ChatImageAdapter owner;

    public RemoveImageAction(ChatImageAdapter chatImageAdapter) {
        super(1);
        owner = chatImageAdapter;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // The argument is the adapter position boxed as a Number. An index outside imageUris makes
        // the remove call throw.
        int intValue = ((Number) obj).intValue();
        ChatImageAdapter owner = this.owner;
        // Works on a copy, because imageUris may be a read-only list such as EmptyList.
        List mutableList = CollectionsKt.toMutableList(owner.imageUris);
        ((ArrayList) mutableList).remove(intValue);
        owner.imageUris = mutableList;
        Function1 function1 = owner.changeListener;
        if (function1 != null) {
            function1.invoke(mutableList);
        }
        // The listener has already seen the new list by this point. Example: removing index 2 of 5
        // items leaves 4 and tells the RecyclerView that one item at position 2 went away.
        owner.notifyItemRangeRemoved(intValue, 1);
        return Unit.INSTANCE;
    }
}
