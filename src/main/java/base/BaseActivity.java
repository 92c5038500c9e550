/*
 * Template for activities: onCreate calls the seven abstract steps in a fixed order, so each
 * subclass only fills them in. The class also declares View.OnClickListener, which leaves onClick
 * to every subclass.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. onCreate runs the seven setup steps in a fixed order, each once and
 * synchronously: onPrepare, initViews (content view or binding, database, intent extras),
 * loadSavedItems, setClickListeners, setupRecyclerView, setupToolbar, onAfterBind. context is the
 * activity itself and is set before the first step.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until onCreate runs; afterwards it is the same object as this.
     */
    protected Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        onPrepare();
        initViews();
        loadSavedItems();
        setClickListeners();
        setupRecyclerView();
        setupToolbar();
        onAfterBind();
    }

    /** Runs before the layout is set. */
    public abstract void onPrepare();

    /** Sets the content view or binding and reads the intent. */
    public abstract void initViews();

    /** Loads the data the lists and fields show; runs after initViews. */
    public abstract void loadSavedItems();

    /**
     * Runs after loadSavedItems and before setupRecyclerView.
     */
    public abstract void setClickListeners();

    /** Builds lists and adapters; runs after loadSavedItems. */
    public abstract void setupRecyclerView();

    /**
     * Runs after the lists are built and before onAfterBind.
     */
    public abstract void setupToolbar();

    /** Runs last, once everything above is in place. */
    public abstract void onAfterBind();
}
