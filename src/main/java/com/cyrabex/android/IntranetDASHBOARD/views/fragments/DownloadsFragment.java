/*
 * Shows downloaded files as a refreshable list, opens a file in another app when it is tapped, and
 * deletes a file after the user confirms. FileApiWrapper carries out fetches and deletes and
 * reports back through allFiles and deletedSuccessfully. FileListAdapter reports taps through
 * onFileClick and onDeleteClick. The list is requested on every onStart and on every
 * pull-to-refresh. An empty result swaps the list for the error text, and a non-empty result fills
 * the adapter and shows the list. A successful delete starts a fresh fetch instead of removing the
 * row locally.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.adapters.FileListAdapter;
import com.cyrabex.android.IntranetDASHBOARD.models.File;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.FileApiWrapper;
import com.cyrabex.android.IntranetDASHBOARD.views.HomeActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.DividerItemDecoration;

import java.util.ArrayList;

public class DownloadsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
    FileListAdapter.IFileCallback, FileApiWrapper.IFileOperationCallback {

  /**
   * Created in onCreateView; onStart, onRefresh and the delete dialog all rely on it existing.
   */
  private FileApiWrapper m_fileApiWrapper;
  private FileListAdapter m_adapter;
  /**
   * Set in onAttach, which runs before onCreateView, so the layout manager, divider and file-open
   * intent check have a context.
   */
  private Context m_context;
  /**
   * Part of the host activity's layout, not this fragment's. It is looked up in onCreateView and
   * hidden on every onStart.
   */
  FloatingActionButton homeFab;

  @BindView(R.id.fragment_downloads_swipe_refresh)
  SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.fragment_downloads_RV)
  RecyclerView recyclerView;

  @BindView(R.id.fragment_downloads_progress)
  ProgressBar progressBar;

  @BindView(R.id.fragment_downloads_error_TV)
  AppCompatTextView errorText;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    m_context = context;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_downloads, container, false);
    // Must run before the configuration below, which uses the bound fields.
    ButterKnife.bind(this, view);

    homeFab = getActivity().findViewById(R.id.home_fab);

    //Configure the list components
    recyclerView.setLayoutManager(new LinearLayoutManager(m_context));
    recyclerView.addItemDecoration(new DividerItemDecoration(m_context,
        LinearLayoutManager.VERTICAL));
    swipeRefreshLayout.setOnRefreshListener(this);
    // The spinner colours come from an int array resource.
    swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipe_refresh_colors));

    //Initialize objects
    m_adapter = new FileListAdapter(this);
    recyclerView.setAdapter(m_adapter);
    // The fragment passes itself as the callback, so results come back through allFiles and
    // deletedSuccessfully.
    m_fileApiWrapper = new FileApiWrapper(this);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    //Setup activity title
    ActionBar actionBar = ((HomeActivity) getActivity())
        .getSupportActionBar();
    // The title is set only when the host activity has a support action bar.
    if (actionBar != null) {
      actionBar.setTitle(getActivity().getResources().getString(R.string.downloads));
    }
    // Because this runs on every start, returning to the fragment reloads the list.
    m_fileApiWrapper.getAllFiles();
    homeFab.setVisibility(View.GONE);
  }

  @Override
  public void onRefresh() {
    // The spinner stays on until the result reaches m_showList or m_showErrorText, each of which
    // turns it off.
    swipeRefreshLayout.setRefreshing(true);
    m_fileApiWrapper.getAllFiles();
  }

  /**
   * Used when the file list is empty. It stops the spinner and shows the error text in place of
   * the list and progress bar.
   */
  private void m_showErrorText() {
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
    recyclerView.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    errorText.setVisibility(View.VISIBLE);
  }

  /**
   * The reverse of m_showErrorText: the list is shown, the progress bar and error text are hidden,
   * and the spinner is stopped.
   */
  private void m_showList() {
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
    recyclerView.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
    errorText.setVisibility(View.GONE);
  }

  /**
   * Deletion starts only from the yes button. No, back, or a touch outside the dialog (it is
   * cancelable) closes it without deleting.
   */
  @Override
  public void onDeleteClick(@NonNull File file) {
    //Ask user for confirmation for delete operation
    new AlertDialog.Builder(getActivity())
        .setTitle(getActivity().getResources().getString(R.string.delete_file))
        .setMessage(String.format(getActivity().getResources().getString(R.string.delete_file_confirmation),
            file.getFileName()))
        .setCancelable(true)
        .setPositiveButton(getResources().getString(R.string.yes),
            (dialog, which) -> m_fileApiWrapper.deleteFile(file))
        .setNegativeButton(getActivity().getResources().getString(R.string.no),
            (dialog, which) -> dialog.cancel())
        .show();
  }

  @Override
  public void onFileClick(@NonNull File file) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // The file type is used as an extension for the MIME lookup. An unknown extension gives
      // null, and the intent then carries no type.
      String mimeString = MimeTypeMap.getSingleton()
          .getMimeTypeFromExtension(file.getFileType());
      // Builds a file URI from the local path, so the viewing app reads the file that is stored on
      // the device.
      intent.setDataAndType(Uri.fromFile(new java.io.File(file.getFileLocalPath())),
          mimeString);

      //If the file extension is associated with any application then open it with the
      //Respective application otherwise give a message saying that no application exists for
      //Running a given file type
      if (intent.resolveActivity(m_context.getPackageManager()) != null) {
        // Started only when an installed activity resolves for this data and type.
        startActivity(intent);
      } else {
        // No app matched, so a short toast is shown instead.
        Toast.makeText(m_context, getActivity().getResources().getString(R.string.file_opener_error_msg),
            Toast.LENGTH_SHORT).show();
      }
    } catch (ActivityNotFoundException e) {
      // Shows the same message if starting the activity still finds no handler.
      Toast.makeText(m_context, getActivity().getResources().getString(R.string.file_opener_error_msg),
          Toast.LENGTH_SHORT).show();
    }

  }

  /**
   * Returned list of files
   */
  @Override
  public void allFiles(@NonNull ArrayList<File> files) {

    // Example: deleting the last file leads deletedSuccessfully to refetch, the refetch returns an
    // empty list, and the error text appears while the adapter keeps its old items hidden.
    if (files.isEmpty()) {
      m_showErrorText();
    } else {
      m_adapter.setItems(files);
      m_showList();
    }

  }

  /**
   * @param isSuccess true or false according to file deleted or not
   */
  @Override
  public void deletedSuccessfully(boolean isSuccess) {
    // On failure the screen is left as it was and no refetch is made.
    if (isSuccess) {
      //Get again the files list
      m_fileApiWrapper.getAllFiles();
    }
  }
}
