/*
 * Shows the about-us page. On each view creation it binds the layout with ButterKnife, builds a
 * presenter over a fresh RetrofitAboutUsProvider and starts the request. Loader, data and message
 * calls then come back through AboutUsView. Tearing down the view tells the presenter to stop, so
 * the pending call belongs to the current view only.
 */
package com.ralbevel.foodo.about_us.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.about_us.model.RetrofitAboutUsProvider;
import com.ralbevel.foodo.about_us.model.data.AboutUsData;
import com.ralbevel.foodo.about_us.presenter.AboutUsPresenter;
import com.ralbevel.foodo.about_us.presenter.AboutUsPresenterImpl;
import com.ralbevel.foodo.helper.image_loader.GlideImageLoader;

/**
 * About us: the server's title, description and image.
 */
public class AboutUsFragment extends Fragment implements AboutUsView {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageProgressBar)
    ProgressBar imageProgressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private AboutUsPresenter aboutUsPresenter;
    /**
     * Taken in onCreateView and used later for toasts and image loading, once the callbacks
     * arrive.
     */
    private Context context;

    public AboutUsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        context = getContext();
        // Binding must come before the toolbar is touched, since the @BindView fields are null
        // until then.
        ButterKnife.bind(this, view);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // A new presenter and provider are made each time the view is created, so coming back to
        // this fragment from the back stack fetches the data again.
        aboutUsPresenter = new AboutUsPresenterImpl(this, new RetrofitAboutUsProvider());
        aboutUsPresenter.requestAboutUs();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the request made by this view's presenter before a later onCreateView makes
        // another.
        aboutUsPresenter.onDestroy();
    }

    @Override
    public void setData(AboutUsData aboutUsData) {
        title.setText(aboutUsData.getTitle());
        description.setText(aboutUsData.getDescription());
        // A null or empty image string hides both the image and its own progress bar; otherwise
        // both views are handed to the loader along with the context from onCreateView.
        if (aboutUsData.getImage() == null || aboutUsData.getImage().isEmpty()) {
            imageView.setVisibility(View.GONE);
            imageProgressBar.setVisibility(View.GONE);
        } else {
            new GlideImageLoader(context).loadImage(aboutUsData.getImage(), imageView, imageProgressBar);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoader(boolean showLoadingState) {
        progressBar.setVisibility(showLoadingState ? View.VISIBLE : View.GONE);
    }

    /**
     * Implemented by the host activity (HomeActivity).
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
