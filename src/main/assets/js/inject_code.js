// Hands the page's video sources to the app (mSnifferWeb.addVideoSrc), and answers the app's gesture layer:
// native_call_pause_or_play() and native_call_change_video_seek(seconds to move by).
function native_call_video() {
    return document.querySelector('video');
}

function native_call_pause_or_play() {
    var v = native_call_video();
    if (v) {
        if (v.paused) v.play(); else v.pause();
    }
}

function native_call_change_video_seek(step) {
    var v = native_call_video();
    if (v) v.currentTime = Math.max(0, v.currentTime + step);
}

(function () {
    if (!window.mSnifferWeb) return;
    function report() {
        var videos = document.querySelectorAll('video, video source');
        for (var i = 0; i < videos.length; i++) {
            var src = videos[i].currentSrc || videos[i].src;
            if (src) mSnifferWeb.addVideoSrc(src);
        }
    }
    document.addEventListener('DOMContentLoaded', report);
    document.addEventListener('loadstart', report, true);
    report();
})();
