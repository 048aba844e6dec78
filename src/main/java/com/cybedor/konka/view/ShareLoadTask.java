/*
 * Task submitted to PoolExecutor by SharePanelView.loadShareData. Its fetchResult sends the stored
 * share id to InformationApi.addJobShare.
 */
package com.cybedor.konka.view;

import com.cybedor.konka.api.InformationApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;

class ShareLoadTask extends ProgressTask {

  final SharePanelView sharePanel;
  /**
   * The id is fixed at creation, so later setShareId calls do not change a task already made.
   */
  final String shareId;

  ShareLoadTask(SharePanelView sharePanel, String shareId) {
    this.sharePanel = sharePanel;
    this.shareId = shareId;
  }

  @Override
  public ResponseBean fetchResult() {
    return new InformationApi().addJobShare(shareId);
  }

  @Override
  public void onSuccess(ResponseBean json) {
  }

  @Override
  public void onFailure(ResponseBean json) {
  }
}
