/*
 * Shows a fixed list of sample career-objective texts and returns the one the user picks to the
 * activity that started it. loadSavedItems fills the objectives list, and setupObjectiveList hands
 * that same list to a SelectObjListAdapter. The adapter's listener reacts to action code 106 by
 * putting the chosen text under the extra "objective" on the launching intent, setting result code
 * 202 and finishing. Leaving by the device back key or the toolbar arrow ends the screen without
 * setting a result, so the caller then sees RESULT_CANCELED.
 */
package com.raldatra.cvbuilder.activities;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;
import app.binding.ListBaseBinding;
import app.util.OnItemActionListener;
import helper.ActivityHelper;
import app.galrelia.SelectObjListAdapter;

import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Most of the lifecycle hooks it overrides are left empty. The working parts are the objective
 * list, the toolbar and the row listener, which together pick one string and send it back.
 */
public class ResumeObjectiveActivity extends BaseActivity {
    /**
     * Assigned in initViews. setupToolbar and setupObjectiveList dereference it, so it must be set
     * before either runs, or they throw a NullPointerException.
     */
    ListBaseBinding binding;

    /**
     * Does nothing: row taps reach this screen through the OnItemActionListener built in
     * setupObjectiveList, not through this method.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPrepare() {

    }

    /**
     * The adapter receives this same list instance, and the positions it reports index straight
     * into it. loadSavedItems only appends, so a second call would list every entry twice.
     */
    final List<String> objectives = new ArrayList<>();
    @Override
    public void loadSavedItems() {
        // The add order fixes the display order. Row 0 is this first text and row 35 is the last
        // one added below, 36 entries in all.
        objectives.add("Director of Lean Manufacturing, Continuous Improvement Change Agent, Value Stream Manager, Lean Manufacturing Champion, Process Improvement Manager, Continuous Improvement Leader, Operations Manager and Management Process Improvement Consultant.");
        objectives.add("Obtain a challenging leadership position applying creative problem solving and lean management skills with a growing company to achieve optimum utilization of its resources and maximum profits.");
        objectives.add("To continue my career with an organization that will utilize my MANAGEMENT, SUPERVISION & ADMINISTRATIVE skills to benefit mutual growth and success.");
        objectives.add("I am currently looking for a full time position in an environment that offers a greater challenge, increased benefits for my family, and the opportunity to help the company advance efficiently and productively.");
        objectives.add("My goal is to become associated with a company where I can utilize my skills and gain further experience while enhancing the company\u2019s productivity and reputation.");
        objectives.add("To secure a position with a stable and profitable organization, where I can be a member of a team and utilize my business experience to the fullest.");
        objectives.add("To further my professional career with an executive level management position in a world class company. Seek to diversify my skills in another industry and as part of a larger organization. Relocation desirable.");
        objectives.add("I am pursuing a career as an account manager with limited overnight travel. I am seeking to deliver my research, analytical, as well as presentation skills that will benefit in volume, growth, brand, and profits.");
        objectives.add("To contribute superior project and operations management skills and experience in an IT Service Management role.");
        objectives.add("My objective is to obtain a position in a professional office environment where my skills are valued and can benefit the organization. Ideally, I wish to have a focus in marketing for a growing organization preferably dealing in commercial real estate and/or land acquisitions.");
        objectives.add("Seeking a position as an engineering VP/director/manager in initiatives that utilize state-of-the-art, software and/or hardware components with a creative, technology-driven organization in an environment that encourages innovative thinking, recognition, and career development. Customer interaction is a plus.");
        objectives.add("To obtain a challenging position in a high quality engineering environment where my resourceful experience and academic skills will add value to organizational operations.");
        objectives.add("A challenging and rewarding Logistics / Distribution Center Operations Management position within the private sector where prior experience, personal ability, and a commitment to professionalism would be of value. Position should allow for continued personal and professional growth commensurate with achievements.");
        objectives.add("Seeking a fulfilling position in the maintenance industry that offers growth opportunities and allows me to utilize my leadership skills and experience.");
        objectives.add("Position as an engineer or related position which offers key participation, team oriented tasks, immediate challenges, and career opportunity.");
        objectives.add("Secure a responsible position in account management and serve as an account representative sharing my breadth of experience and abilities effecting mutual employee and employer growth and success.");
        objectives.add("To obtain a New Business Development position by adding value through utilizing my superior knowledge, prospecting and selling abilities in the business to business arena.");
        objectives.add("Expand leadership responsibilities, improve organizational ability to exceed corporate goals, and help honor all long-term commitments made to customers, stockholders, employees and the communities in which we live.");
        objectives.add("To work as an ophthalmic assistant or administrator in hospitals, or with professionals as surgeons or physicians with a specialty.");
        objectives.add("Seek to work in an environment that will challenge me further; while allowing me to contribute to the continued growth and success of the organization. Obtain a position that will provide me the ability to apply my sales and work experience to a growing industry. Look forward to working with a company that promotes quality products and services; and provides me with the opportunity to meet and exceed assigned sales goals. Consultative selling approach coupled with the energy and drive as an individual contributor with minimal supervision or team selling environment. Experience with quotas ranging from 15k per month to 800k per year with excellent attainment.");
        objectives.add("To lead, challenge and be challenged in a marketing strategy or business/market development position. Analyze and improve marketing, sales and operational performance. Develop products, markets and relationships.");
        objectives.add("An able, enthusiastic, skilled, and reliable computer technician seeking a position that reflects my experience, skills, and personal attributes including dedication, meeting goals, creativity, and the ability to follow through.");
        objectives.add("To Acquire A Challenging Position In An Environment Where I Can Best Utilize My Skills And Education.");
        objectives.add("To obtain a management position, in which I am given the opportunity to play a direct role in the unlimited growth and success of solid organization.");
        objectives.add("My goal is to obtain a dynamic, challenging opportunity that contributes to the outstanding success of the business via 15+ years Information Technology experience from various global industries.");
        objectives.add("To secure a position as a public relations / marketing professional in order to utilize my administrative, marketing, and interpersonal skills with accuracy and efficiency while maintaining a motivated, productive, and goal oriented environment for the entire professional team on board while maintaining extensive customer loyalty.");
        objectives.add("Seeking a sales position with a reparable company on a long term basis who is looking for an experienced, hardworking, detail oriented team player.");
        objectives.add("Looking at new opportunities to leverage my 20+ years professional experience in a New Business Sales capacity to have an immediate impact on new business revenue while increasing profitability.");
        objectives.add("To build upon my existing corporate finance skill set in both analytics and transaction execution, leading to increasingly responsible positions in treasury.");
        objectives.add("To participate as a team member in a dynamic work environment focused on promoting business growth by providing superior value and service");
        objectives.add("To gain long term employment with a company that is on or looking to be on the cutting edge, a company that puts value on people and the products they are promoting. Honest and Ethical, I am looking to call this company my family.");
        objectives.add("Exploring career opportunities in the to utilize Sales, Account Management and Public Interfacing abilities in a challenging Business Development/Senior Sales Management assignment.");
        objectives.add("To secure a responsible career opportunity, where I can fully utilize my training, human resource and management skills, while making a significant contribution to the success of my employer.");
        objectives.add("To apply my expertise as \u2018Marketing Director\u2019 for a dynamic organization that encompasses hiring a marketing director is an investment. An investment that is crucial to the success of almost all aspects of the organization: Business Development, Sales, Customer Retention, Public Relations, Recruiting and Database Management.");
        objectives.add("Seeking employment in Transportation Coordination, Equipment Manager, but would enjoy discussing other available positions for which I am qualified.");
        objectives.add("My objective is to leverage my experience while continuing to be challenged. I have 20 years of experience working for service providers delivering marketing intelligence products and services. My background in Management, Account Management, Project Management and Technical Process Management represent a unique combination of disciplines. Personally, I have the drive and determination to consistently achieve success as a leader in all of the organizations that I have worked with in the past.");
    }

    @Override
    public void onAfterBind() {

    }

    @Override
    public void initViews() {
        // setContentView inflates the layout, installs it as the activity's content and returns
        // the generated binding, which gives typed access to toolbar and recyclerView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_objective);
        AppDataBase.getDatabase(this);
    }

    @Override
    public void setClickListeners() {

    }

    @Override
    public void setupRecyclerView() {
        // The list setup lives in its own public method, so this hook only forwards to it.
        setupObjectiveList();
    }

    @Override
    public void setupToolbar() {
        // setSupportActionBar has to come first. Otherwise getSupportActionBar below has no
        // toolbar to return and setTitle would fail on null.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setTitle("Select Objective");
        // The arrow goes through onNavigationClick, so it behaves exactly like the device back
        // key.
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        new ActivityHelper();
    }


    private void onNavigationClick(View v) {
        // Routed through onBackPressed, so the arrow and the hardware key share one exit path, and
        // neither sets a result.
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void setupObjectiveList() {

        // LinearLayoutManager defaults to a vertical, top-to-bottom list, one objective per row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the objectives list itself, so the position it reports in onItemAction
        // is a direct index into objectives.
        binding.recyclerView.setAdapter(new SelectObjListAdapter(context, objectives, new OnItemActionListener() {
            @Override
            public void onItemAction(int position, int action) {
                // Only action 106 is handled; any other action code the adapter reports is ignored
                // and the screen stays open.
                if (action == 106) {
                    // The launching intent is reused as the result, so any extras the caller put
                    // on it come back along with "objective".
                    Intent resultObjective = getIntent();
                    // Example: a tap on the third row gives position 2. That returns
                    // objectives.get(2), the text beginning "To continue my career". A position
                    // outside 0..35 would throw IndexOutOfBoundsException.
                    resultObjective.putExtra("objective", objectives.get(position));
                    // The caller has to test for 202 in its onActivityResult. Checking RESULT_OK
                    // (-1) would miss this result.
                    setResult(202, resultObjective);
                    // Finishing right after setResult delivers the intent to the caller, so the
                    // pick takes effect with one tap.
                    finish();
                }
            }

            @Override
            public void onValueChanged(int position, int action) {

            }
        }));
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity. Because setResult was never called on this
        // path, the caller gets RESULT_CANCELED with no data.
        super.onBackPressed();
    }

}
