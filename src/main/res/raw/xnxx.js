(function () {
  // Reports the video of this xnxx page to the app through the PureBrowser bridge.
  if (!window.PureBrowser) { return; }
  var videos = document.getElementsByTagName('video');
  var found = [];
  for (var i = 0; i < videos.length; i++) {
    var v = videos[i];
    var src = v.currentSrc || v.src;
    if (!src) {
      var s = v.getElementsByTagName('source');
      if (s.length > 0) { src = s[0].src; }
    }
    if (src && src.indexOf('http') === 0) {
      found.push({ id: String(i), title: document.title, type: 'video/mp4', url: src,
                   imageUrl: v.poster || '', duration: isFinite(v.duration) ? String(Math.round(v.duration)) : '',
                   size: '', quality: v.videoHeight ? v.videoHeight + 'p' : '' });
    }
  }
  if (found.length > 0) {
    PureBrowser.onVideoInfoReady(location.href, found[0].url, JSON.stringify(found));
  }
})();
