// Loaded in place of a page's crypto-js: reports the page's video address to the app (bridge local_obj.onVideo).
(function () {
    if (window.__reportVideo) return;
    var sent = {};
    window.__reportVideo = function (u) {
        if (!u || sent[u] || !window.local_obj) return;
        sent[u] = true;
        window.local_obj.onVideo(String(u));
    };
    function scan() {
        var v = document.getElementsByTagName("video");
        for (var i = 0; i < v.length; i++) {
            window.__reportVideo(v[i].currentSrc || v[i].src);
            var s = v[i].getElementsByTagName("source");
            for (var j = 0; j < s.length; j++) window.__reportVideo(s[j].src);
        }
    }
    document.addEventListener("DOMContentLoaded", scan);
    setInterval(scan, 1000);
})();
