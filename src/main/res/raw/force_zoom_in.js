(function () {
  // Lets the user zoom pages that turn zooming off in their viewport tag.
  var metas = document.getElementsByTagName('meta');
  for (var i = 0; i < metas.length; i++) {
    if (metas[i].name === 'viewport') {
      metas[i].content = 'width=device-width, initial-scale=1, user-scalable=yes';
    }
  }
})();
