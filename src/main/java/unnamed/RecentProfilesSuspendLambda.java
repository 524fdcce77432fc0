/*
 * Runs one of three short tasks for a WakeOnLanFragment as a coroutine body, chosen by the variant
 * fixed at construction. Variant 0 inflates the recent-profiles dialog, fills its list from the
 * fragment's profiles, wires the clear and close buttons and shows the dialog. Variant 1 shows a
 * not-found toast, and any other value deletes all rows through the fragment's LAN profile DAO.
 * invoke builds a fresh instance through create and runs invokeSuspend once with Unit; no branch
 * suspends.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetor.wifianalyzer.wakeonlan.WakeOnLanFragment;
import com.obbetor.wifianalyzer.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RecentProfilesSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 shows the recent profiles dialog, 1 reports that none were found, 2 runs a database task
    public final int variant;
    public final WakeOnLanFragment fragment;
    /**
     * Arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
     */
    public RecentProfilesSuspendLambda(WakeOnLanFragment wakeOnLanFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.fragment = wakeOnLanFragment;
    }
    /**
     * Copies the variant into the new instance so a coroutine started from this lambda runs the
     * same branch; the scope argument is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.variant;
        WakeOnLanFragment wakeOnLanFragment = this.fragment;
        switch (i) {
            case 0:
                return new RecentProfilesSuspendLambda(wakeOnLanFragment, continuation, 0);
            case 1:
                return new RecentProfilesSuspendLambda(wakeOnLanFragment, continuation, 1);
            default:
                return new RecentProfilesSuspendLambda(wakeOnLanFragment, continuation, 2);
        }
    }
    /**
     * All three cases do the same thing: make a fresh instance via create and run it with Unit as
     * the resumed value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((RecentProfilesSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((RecentProfilesSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RecentProfilesSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        WakeOnLanFragment wakeOnLanFragment = this.fragment;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value the coroutine was resumed with carries a failure, before
                // any UI work is done.
                ResultKt.throwOnFailure(obj);
                RecentProfilesAdapter recentAdapter = wakeOnLanFragment.getRecentProfilesAdapter();
                Context context = wakeOnLanFragment.getContext();
                // A fragment with no context ends the branch with Unit, and no dialog is built.
                if (context == null) {
                    return Unit.INSTANCE;
                }
                AlertDialog.Builder alertParams = new AlertDialog.Builder(context);
                LayoutInflater layoutInflater = wakeOnLanFragment.getLayoutInflater();
                int layoutId = R.layout.dialog_recent_profiles;
                View view = layoutInflater.inflate(layoutId, (ViewGroup) null, false);
                // missingId is moved forward before each lookup, so a failed lookup names the
                // first missing view. For example, with btn_clear present and btn_close absent,
                // the message names btn_close.
                int missingId = R.id.btn_clear;
                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.btn_clear, view);
                if (textView != null) {
                    missingId = R.id.btn_close;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.btn_close, view);
                    if (textView2 != null) {
                        missingId = R.id.recyclerview;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerview, view);
                        if (recyclerView != null) {
                            missingId = R.id.textView1;
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.textView1, view);
                            if (textView3 != null) {
                                // All four children were found, so the root view is cast to
                                // ConstraintLayout and later used as the dialog's content.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                recyclerView.setAdapter(recentAdapter);
                                SpannableString spannableString = new SpannableString(textView.getText());
                                UnderlineSpan underlineSpan = new UnderlineSpan();
                                // Underlines the clear button's whole text, from index 0 to its
                                // length.
                                int length = spannableString.length();
                                spannableString.setSpan(underlineSpan, 0, length, 0);
                                textView.setText(spannableString);
                                wakeOnLanFragment.getActivity();
                                // Both buttons get a DebouncedClickListener built with 600: close
                                // runs FragmentClickAction for the fragment, and clear runs
                                // HostClickAction with the fragment and context.
                                textView2.setOnClickListener(new DebouncedClickListener(600L, new FragmentClickAction(wakeOnLanFragment, 0)));
                                wakeOnLanFragment.getActivity();
                                textView.setOnClickListener(new DebouncedClickListener(600L, new HostClickAction(wakeOnLanFragment, context, 0)));
                                RecentProfilesAdapter adapter = recentAdapter;
                                List list = wakeOnLanFragment.getProfiles();
                                adapter.getClass();
                                // Replaces the adapter's items with the fragment's current
                                // profiles and refreshes the whole list; the recycler already
                                // holds this adapter, so the new rows show.
                                ArrayList arrayList = adapter.items;
                                arrayList.clear();
                                arrayList.addAll(list);
                                adapter.notifyDataSetChanged();
                                alertParams.setView(constraintLayout);
                                Dialog newDialog = alertParams.create();
                                // The dialog is stored on the fragment first, and the show below
                                // goes through getDialog, so the shown dialog is whatever the
                                // fragment holds at that point.
                                wakeOnLanFragment.setDialog(newDialog);
                                Window window = newDialog.getWindow();
                                if (window != null) {
                                    // A transparent window background leaves only the inflated
                                    // layout's own drawing visible.
                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                }
                                Dialog dialog = wakeOnLanFragment.getDialog();
                                if (dialog != null) {
                                    dialog.show();
                                }
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
                // Reached when any of the four views is missing: the resource name of missingId
                // goes to ErrorReporter.report, and the branch returns null instead of Unit.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                ErrorReporter.report(message);
                return null;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Variant 1 only shows a short toast with the recentnotfound string.
                Toast.makeText(wakeOnLanFragment.getContext(), wakeOnLanFragment.getString(R.string.recentnotfound), Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Every other variant clears all stored LAN profiles through the DAO on the
                // fragment's database.
                wakeOnLanFragment.db.lanProfileDao().deleteAll();
                return Unit.INSTANCE;
        }
    }
}
