/*
 * Wraps the item_transport_schedule layout, a RelativeLayout root with seventeen named child
 * views, both text views and the layouts around them. Both inflate overloads inflate the layout
 * and pass it to bind. bind looks each child up in alphabetical order of its ID and throws a
 * NullPointerException naming the first one missing. Only when all seventeen are found does bind
 * call the constructor, so every public field is non-null once a binding exists.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class ItemTransportScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arrivalTimeTextView;

  /**
   * Held as a RelativeLayout container; buyPVTicketView and expendablePart below have the same
   * type.
   */
  @NonNull
  public final RelativeLayout buyMobillyTicketView;

  @NonNull
  public final RelativeLayout buyPVTicketView;

  @NonNull
  public final TextView costTextView;

  @NonNull
  public final TextView departureTimeTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final RelativeLayout expendablePart;

  @NonNull
  public final TextView fromTextView;

  /**
   * The note's container and its text are bound as separate fields, so each can be handled on its
   * own.
   */
  @NonNull
  public final LinearLayout importantNoteLayout;

  @NonNull
  public final TextView importantNoteTextView;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Looked up with R.id.main_layout. The field name is the camel-case form of that ID, unlike
   * every other field here, whose name matches its ID exactly.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mobillyTextView;

  @NonNull
  public final LinearLayout providerLayout;

  @NonNull
  public final TextView providerTextView;

  @NonNull
  public final TextView routeTitleTextView;

  @NonNull
  public final TextView toTextView;

  /**
   * Private, so instances come only from bind. The argument order matches the lookup order in
   * bind, and that order is what puts each view in its matching field, since many parameters share
   * the TextView type.
   */
  private ItemTransportScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arrivalTimeTextView, @NonNull RelativeLayout buyMobillyTicketView,
      @NonNull RelativeLayout buyPVTicketView, @NonNull TextView costTextView,
      @NonNull TextView departureTimeTextView, @NonNull TextView durationTextView,
      @NonNull RelativeLayout expendablePart, @NonNull TextView fromTextView,
      @NonNull LinearLayout importantNoteLayout, @NonNull TextView importantNoteTextView,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout mainLayout,
      @NonNull TextView mobillyTextView, @NonNull LinearLayout providerLayout,
      @NonNull TextView providerTextView, @NonNull TextView routeTitleTextView,
      @NonNull TextView toTextView) {
    this.rootView = rootView;
    this.arrivalTimeTextView = arrivalTimeTextView;
    this.buyMobillyTicketView = buyMobillyTicketView;
    this.buyPVTicketView = buyPVTicketView;
    this.costTextView = costTextView;
    this.departureTimeTextView = departureTimeTextView;
    this.durationTextView = durationTextView;
    this.expendablePart = expendablePart;
    this.fromTextView = fromTextView;
    this.importantNoteLayout = importantNoteLayout;
    this.importantNoteTextView = importantNoteTextView;
    this.infoLayout = infoLayout;
    this.mainLayout = mainLayout;
    this.mobillyTextView = mobillyTextView;
    this.providerLayout = providerLayout;
    this.providerTextView = providerTextView;
    this.routeTitleTextView = routeTitleTextView;
    this.toTextView = toTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater compute layout parameters for the root without
    // adding it. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transport_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups share one id variable, and each overwrites it before searching. After a
    // break it therefore holds exactly the ID that failed, for example R.id.costTextView when the
    // first three views exist but the cost text does not.
    missingId: {
      id = R.id.arrivalTimeTextView;
      TextView arrivalTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeTextView == null) {
        break missingId;
      }

      id = R.id.buyMobillyTicketView;
      RelativeLayout buyMobillyTicketView = ViewBindings.findChildViewById(rootView, id);
      if (buyMobillyTicketView == null) {
        break missingId;
      }

      id = R.id.buyPVTicketView;
      RelativeLayout buyPVTicketView = ViewBindings.findChildViewById(rootView, id);
      if (buyPVTicketView == null) {
        break missingId;
      }

      id = R.id.costTextView;
      TextView costTextView = ViewBindings.findChildViewById(rootView, id);
      if (costTextView == null) {
        break missingId;
      }

      id = R.id.departureTimeTextView;
      TextView departureTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.expendablePart;
      RelativeLayout expendablePart = ViewBindings.findChildViewById(rootView, id);
      if (expendablePart == null) {
        break missingId;
      }

      id = R.id.fromTextView;
      TextView fromTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTextView == null) {
        break missingId;
      }

      id = R.id.importantNoteLayout;
      LinearLayout importantNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantNoteLayout == null) {
        break missingId;
      }

      id = R.id.importantNoteTextView;
      TextView importantNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (importantNoteTextView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // This is the only ID here in snake case, so a missing view at this step is reported under
      // main_layout, not mainLayout.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mobillyTextView;
      TextView mobillyTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobillyTextView == null) {
        break missingId;
      }

      id = R.id.providerLayout;
      LinearLayout providerLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerLayout == null) {
        break missingId;
      }

      id = R.id.providerTextView;
      TextView providerTextView = ViewBindings.findChildViewById(rootView, id);
      if (providerTextView == null) {
        break missingId;
      }

      id = R.id.routeTitleTextView;
      TextView routeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeTitleTextView == null) {
        break missingId;
      }

      id = R.id.toTextView;
      TextView toTextView = ViewBindings.findChildViewById(rootView, id);
      if (toTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      // The seventeen views follow in the same order as the constructor parameters.
      return new ItemTransportScheduleBinding((RelativeLayout) rootView, arrivalTimeTextView,
          buyMobillyTicketView, buyPVTicketView, costTextView, departureTimeTextView,
          durationTextView, expendablePart, fromTextView, importantNoteLayout,
          importantNoteTextView, infoLayout, mainLayout, mobillyTextView, providerLayout,
          providerTextView, routeTitleTextView, toTextView);
    }
    // Reached only through a break, so the resource-name lookup and the string concatenation cost
    // nothing when every view is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
