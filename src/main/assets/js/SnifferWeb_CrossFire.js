// Hands every iframe's address to the app (mSnifferWeb.addIframeSrc): the app then fetches the frame's
// document itself and injects these scripts into it too, so media inside frames are sniffed.
(function () {
    if (!window.mSnifferWeb) return;
    function scan() {
        var frames = document.getElementsByTagName('iframe');
        for (var i = 0; i < frames.length; i++) {
            var src = frames[i].getAttribute('src');
            if (src) mSnifferWeb.addIframeSrc(src);
        }
    }
    document.addEventListener('DOMContentLoaded', scan);
    new MutationObserver(scan).observe(document.documentElement, {childList: true, subtree: true});
})();
